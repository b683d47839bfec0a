/*
 * Lists ArticleDetail items as request types, one row per item with its title and a coloured
 * indicator. onCreateViewHolder inflates adapter_request_type into a ViewHolder; onBindViewHolder
 * passes each row to bindItem, which stores the item, tags the row container with it and registers
 * the adapter as the container's click listener. A tap then reaches onClick, which casts the tag
 * back and forwards it to the listener from setListener, if one is set.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ArticleDetail;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class RequestTypeListViewAdapter extends BaseListAdapter {

    private OnRequestTypeClickListener listener;

    public RequestTypeListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseListViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public class ViewHolder extends BaseListViewHolder {

        @BindView(R.id.titleTXT)
        TextView titleTXT;
        @BindView(R.id.requestTypeIndicatorView)
        View requestTypeIndicatorView;
        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the stored item via getArticleDetail, whose cast requires every item here to be
         * an ArticleDetail.
         */
        @Override
        public BaseModel getItem() {
            return getArticleDetail();
        }

        public ArticleDetail getArticleDetail() {
            return (ArticleDetail) super.getItem();
        }
    }

    public ViewHolder createViewHolder(ViewGroup group) {
        return new ViewHolder(inflate(group, R.layout.adapter_request_type));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRequestTypeSelected((ArticleDetail) v.getTag());
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        // Stored first because each getArticleDetail call below reads it back.
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getArticleDetail());
        holder.adapterCON.setOnClickListener(this);
        holder.titleTXT.setText(holder.getArticleDetail().title);
        // The colour alternates by position: rows 0 and 2 get colorPrimary, rows 1 and 3 get
        // colorPrimaryLight.
        holder.requestTypeIndicatorView
                .setBackgroundColor(ActivityCompat.getColor(getContext(), position % 2 == 0 ? R.color.colorPrimary : R.color.colorPrimaryLight));
    }

    public void setListener(OnRequestTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnRequestTypeClickListener extends BaseCallback {

        void onRequestTypeSelected(ArticleDetail item);

    }


}
