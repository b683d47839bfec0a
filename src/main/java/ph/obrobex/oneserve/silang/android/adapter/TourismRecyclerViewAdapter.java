/*
 * Shows article summaries in a RecyclerView, each row with a title, an excerpt, an elapsed-time
 * text and a picture loaded by Picasso. onCreateViewHolder inflates adapter_news. onBindViewHolder
 * fills the row and makes its container adapterCON clickable, with this adapter as the handler. A
 * click on that container hands the ArticleSummary stored in its tag to the listener set through
 * setListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ArticleSummary;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class TourismRecyclerViewAdapter extends BaseRecyclerAdapter {

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.dateTXT)
        TextView dateTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.imageIV)
        ResizableImageView imageIV;
        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fails with ClassCastException if the row was given something other than an
         * ArticleSummary.
         */
        public ArticleSummary getNews() {
            return (ArticleSummary) super.getItem();
        }
        @Override
        public BaseModel getItem() {
            return this.getNews();
        }
    }
    private TourismClickListener listener;

    public TourismRecyclerViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_news));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setItem(this.getItem(position));
        // The container carries its own ArticleSummary as its tag, so onClick can tell which
        // article was tapped without a position lookup. The tag is renewed on every bind, so a
        // recycled row reports its current item.
        holder.adapterCON.setTag(holder.getNews());
        holder.adapterCON.setOnClickListener(this);
        holder.contentTXT.setText(StringUtils.format(holder.getNews().excerpt));
        // date.data here and info.data below are dereferenced without checks, so both must be
        // non-null for every article.
        holder.dateTXT.setText(holder.getNews().date.data.timePassed);
        holder.nameTXT.setText(holder.getNews().title);
        // The placeholder logo shows while the picture loads and stays if loading fails.
        Picasso.with(this.getContext())
                .load(holder.getNews().info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(holder.imageIV);
    }

    public void setListener(TourismClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newViewHolder(parent, viewType);
    }


    @Override
    public void onClick(View v) {
        // Only clicks on adapterCON are handled; any other view id is ignored.
        switch (v.getId()){
            case R.id.adapterCON:
                // With no listener set, the click is dropped.
                if (this.listener != null)
                    this.listener.onNewsSelected((ArticleSummary) v.getTag());
                break;
        }
    }

    /**
     * Callback for a tapped article, extending BaseListAdapter.BaseCallback.
     */
    public interface TourismClickListener extends BaseListAdapter.BaseCallback {

        void onNewsSelected(ArticleSummary item);
    }
}
