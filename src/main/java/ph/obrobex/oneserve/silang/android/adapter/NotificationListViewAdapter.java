/*
 * Feeds Message items into adapter_notification rows of a list view, showing the title, message
 * text and elapsed time next to a colored indicator. createViewHolder and bindViewHolder back
 * onCreateViewHolder and onBindViewHolder, and onClick passes a row's Message to a
 * NotificationItemListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Message;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;

public class NotificationListViewAdapter extends BaseListAdapter {
    /**
     * onClick forwards a tap only while this is non-null.
     */
    private NotificationItemListener listener;

    public NotificationListViewAdapter(Context context) {
        super(context);
    }

    public interface NotificationItemListener extends BaseListAdapter.BaseCallback {
        void onItemClick(Message item);
    }

    public ViewHolder createViewHolder(final ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_notification));
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        holder.titleTXT.setText(holder.getItem().title);
        holder.contentTXT.setText(holder.getItem().msg);
        // date.data must be non-null, or binding throws here.
        holder.dateTXT.setText(holder.getItem().date.data.timePassed);

        // The indicator color alternates by position. Even positions such as 0 and 2 get
        // colorPrimary and odd ones such as 1 and 3 get colorPrimaryLight, so neighbouring rows
        // differ.
        holder.notificationIndicatorView.setBackgroundColor(
                ActivityCompat.getColor(getContext(), position % 2 == 0 ? R.color.colorPrimary : R.color.colorPrimaryLight));
    }

    @Override
    public void onBindViewHolder(final BaseListViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(final ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onClick(View view) {
        if(listener != null) {
            listener.onItemClick(((ViewHolder) view.getTag()).getItem());
        }
    }

    /**
     * getItem casts the stored item to Message, and the fields are filled by
     * NotificationListViewAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseListViewHolder {
        @BindView(R.id.notificationIndicatorView)
        View notificationIndicatorView;

        @BindView(R.id.titleTXT)
        TextView titleTXT;

        @BindView(R.id.contentTXT)
        TextView contentTXT;

        @BindView(R.id.dateTXT)
        TextView dateTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public Message getItem() {
            return (Message) super.getItem();
        }
    }
}
