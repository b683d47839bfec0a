/*
 * Fills adapter_widget rows of a list view with PlainItem entries, showing each item's value, and
 * passes taps to a MenuItemListener. onCreateViewHolder and onBindViewHolder hand off to
 * createViewHolder and bindViewHolder. The adapter is the click listener of every row's item view.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.item.PlainItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;

public class MenuListViewAdapter extends BaseListAdapter {
    private MenuItemListener listener;

    public MenuListViewAdapter(Context context) {
        super(context);
    }

    public interface MenuItemListener extends BaseListAdapter.BaseCallback {
        void onItemClick(PlainItem item);
    }

    public ViewHolder createViewHolder(final ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_widget));
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The adapter receives the click, not the holder, so onClick has to recover the holder
        // from the tapped view's tag.
        holder.getItemView().setOnClickListener(this);

        holder.widgetNameTXT.setText(holder.getItem().value);
    }

    /**
     * Replaces the current listener. With null, taps are ignored.
     */
    public void setListener(MenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final BaseListViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(final ViewGroup parent) {
        return createViewHolder(parent);
    }

    public class ViewHolder extends BaseListViewHolder {
        @BindView(R.id.widgetNameTXT)
        TextView widgetNameTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public PlainItem getItem() {
            return (PlainItem) super.getItem();
        }
    }

    @Override
    public void onClick(final View view) {
        if(listener != null) {
            listener.onItemClick(((ViewHolder) view.getTag()).getItem());
        }
    }
}
