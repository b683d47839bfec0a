/*
 * Lists RequestItem settings, each row showing a title, a code and an edit button.
 * onCreateViewHolder inflates adapter_settings, and onBindViewHolder passes rows to bindItem,
 * which fills the texts and tags both the row container and the edit button with the same
 * RequestItem. Both views use this adapter as their click listener, so onClick receives the item
 * from either one and forwards it to the listener set through setListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.item.RequestItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class SettingsListViewAdapter extends BaseListAdapter {

    private OnSettingsClickListener listener;

    public SettingsListViewAdapter(Context context) {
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
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.editBTN)
        ImageView editBTN;
        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public BaseModel getItem() {
            return getRequestItem();
        }

        public RequestItem getRequestItem() {
            return (RequestItem) super.getItem();
        }
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_settings));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Either tapped view yields the same call, so the listener cannot tell the container
            // from the edit button.
            listener.onSettingsSelected((RequestItem) v.getTag());
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getRequestItem());
        holder.adapterCON.setOnClickListener(this);
        holder.titleTXT.setText(holder.getRequestItem().title);
        holder.contentTXT.setText(holder.getRequestItem().code);
        holder.editBTN.setTag(holder.getRequestItem());
        holder.editBTN.setOnClickListener(this);
        // Reset to visible on each bind because id 4 hides it; without this a recycled row would
        // keep the button hidden for later items.
        holder.editBTN.setVisibility(View.VISIBLE);

        // Only ids 4 and 5 change titleTXT's input type; other ids leave whatever type the view
        // already had. Example: id 4 sets the email-address variation and hides editBTN, id 5 sets
        // the password variation and keeps the button.
        switch (holder.getRequestItem().id) {
            case 4:
                holder.titleTXT.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                holder.editBTN.setVisibility(View.GONE);
                break;
            case 5:
                holder.titleTXT.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    public void setListener(OnSettingsClickListener listener) {
        this.listener = listener;
    }

    public interface OnSettingsClickListener extends BaseCallback {

        void onSettingsSelected(RequestItem item);

    }


}
