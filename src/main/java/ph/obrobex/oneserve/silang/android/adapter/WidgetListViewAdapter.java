/*
 * Shows WorkItem entries in a list adapter, as adapter_home rows with a title and a Picasso-loaded
 * image. Each bind makes the whole row clickable, with this adapter as the handler. onClick passes
 * the WorkItem of the holder found in the clicked view's tag to the listener, if one is set.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class WidgetListViewAdapter extends BaseListAdapter {

    public class ViewHolder extends BaseListViewHolder {

        @BindView(R.id.homeTXT)
        TextView homeTXT;
        @BindView(R.id.homeIV)
        ImageView homeIV;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public WorkItem getWidget() {
            return (WorkItem) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return this.getWidget();
        }
    }

    private WidgetClickListener listener;

    public WidgetListViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_home));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setItem(this.getItem(position));
        // setOnClickListener replaces any earlier handler, so repeated binds do not stack
        // handlers.
        holder.getItemView().setOnClickListener(this);
        holder.homeTXT.setText(holder.getWidget().title);
        // No placeholder or error image is given. image must be non-null, since its fullPath is
        // read directly.
        Picasso.with(this.getContext())
                .load(holder.getWidget().image.fullPath)
                .into(holder.homeIV);
    }

    public void setListener(WidgetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseListViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createViewHolder(parent);
    }


    @Override
    public void onClick(View view) {
        // The clicked view's tag must be this adapter's ViewHolder, or the cast throws
        // ClassCastException.
        if (this.listener != null)
            this.listener.onWidgetSelected(((ViewHolder) view.getTag()).getWidget());
    }

    /**
     * Callback for a tapped work item, extending the base list adapter's callback.
     */
    public interface WidgetClickListener extends BaseCallback {

        void onWidgetSelected(WorkItem item);
    }
}
