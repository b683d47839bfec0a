/*
 * Shows Service titles in a RecyclerView and reports taps on a whole row. onCreateViewHolder
 * passes viewType to newViewHolder, which ignores it and always inflates adapter_service;
 * onBindViewHolder passes the holder and position to bindItem. bindItem stores the Service on the
 * holder and as the row view's tag and makes the adapter the row's click listener, so onClick can
 * cast the tag back and hand it to the listener given to setListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class ServiceRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Stays null until setListener is called; taps are ignored while it is.
     */
    private OnServiceClickListener listener;

    public ServiceRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.serviceTXT)
        TextView serviceTXT;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public BaseModel getItem() {
            return getService();
        }

        /**
         * Casts the stored item, so every item given to this adapter must be a Service.
         */
        public Service getService() {
            return (Service) super.getItem();
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_service));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onServiceSelected((Service) v.getTag());
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        // Must precede the getService calls below, which read this stored item.
        holder.setItem(getItem(position));
        // The whole item view receives the tap, so the tag is set on that same view for onClick to
        // read.
        holder.getItemView().setOnClickListener(this);
        holder.getItemView().setTag(holder.getService());
        holder.serviceTXT.setText(holder.getService().title);
    }

    public void setListener(OnServiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * This listener extends BaseListAdapter.BaseCallback, like the list
     * adapters.
     */
    public interface OnServiceClickListener extends BaseListAdapter.BaseCallback {

        void onServiceSelected(Service item);

    }

}
