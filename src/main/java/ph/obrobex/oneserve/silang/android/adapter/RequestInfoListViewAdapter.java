/*
 * Shows service request status rows in a list: each row gets a title, a duration, a status icon
 * and two views whose visibility depends on the status text. The base adapter calls
 * onCreateViewHolder, which inflates adapter_request_status into a ViewHolder, and
 * onBindViewHolder, which hands the holder and position to bindItem. bindItem stores the
 * ServiceStatus on the holder and as the tag of viewTXT, so onClick can pass that same object to
 * the listener given to setListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ServiceStatus;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class RequestInfoListViewAdapter extends BaseListAdapter {

    /**
     * Null until setListener is called; clicks are dropped while it is null.
     */
    private OnRequestInfoClickListener listener;

    public RequestInfoListViewAdapter(Context context) {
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

    /**
     * getItem is overridden to return the stored item through getRequestInfo, which casts it to
     * ServiceStatus, so every item this adapter holds must be a ServiceStatus.
     */
    public class ViewHolder extends BaseListViewHolder {

        @BindView(R.id.titleTXT)
        TextView titleTXT;
        @BindView(R.id.statusCON)
        View statusCON;
        @BindView(R.id.imageIV)
        ImageView imageIV;
        @BindView(R.id.viewTXT)
        TextView viewTXT;
        @BindView(R.id.durationTXT)
        TextView durationTXT;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public BaseModel getItem() {
            return getRequestInfo();
        }

        public ServiceStatus getRequestInfo() {
            return (ServiceStatus) super.getItem();
        }
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_request_status));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // the clicked view carries the bound item as its tag
            listener.onRequestInfoSelected((ServiceStatus) v.getTag());
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        // setItem must come first: every getRequestInfo call below reads back the item stored
        // here.
        holder.setItem(getItem(position));
        holder.titleTXT.setText(holder.getRequestInfo().title);
        holder.durationTXT.setText(holder.getRequestInfo().duration);
        holder.viewTXT.setTag(holder.getRequestInfo());
        holder.viewTXT.setOnClickListener(this);
        // viewTXT starts hidden on each bind and only the rejected case shows it, so a recycled
        // row never keeps it visible from an earlier item.
        holder.viewTXT.setVisibility(View.GONE);

        // Matching ignores case, e.g. "DONE" becomes "done" and selects the completed icon with
        // statusCON shown; statusCON is visible only in that case. The default branch hides both
        // views but sets no image on imageIV.
        switch (holder.getRequestInfo().status.toLowerCase()){
            case "pending":
                holder.imageIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), R.drawable.icon_status_pending));
                holder.statusCON.setVisibility(View.GONE);
                break;
            case "done":
                holder.imageIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), R.drawable.icon_status_completed));
                holder.statusCON.setVisibility(View.VISIBLE);
                break;
            case "for_revalidation":
                holder.imageIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), R.drawable.icon_status_revalidate));
                holder.statusCON.setVisibility(View.GONE);
                break;
            case "rejected":
                holder.imageIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), R.drawable.icon_status_rejected));
                holder.statusCON.setVisibility(View.GONE);
                holder.viewTXT.setVisibility(View.VISIBLE);
                break;
            default:
                holder.statusCON.setVisibility(View.GONE);
                holder.viewTXT.setVisibility(View.GONE);
                break;
        }
    }

    public void setListener(OnRequestInfoClickListener listener) {
        this.listener = listener;
    }

    public interface OnRequestInfoClickListener extends BaseCallback {

        void onRequestInfoSelected(ServiceStatus item);

    }

}
