/*
 * Shows WorkItem entries in a RecyclerView with one of three row layouts, chosen from each item's
 * displayType. Because getItemViewType returns the position, onCreateViewHolder receives a
 * position, and newViewHolder reads that item to pick the layout. bindViewHolder then fills only
 * the views that layout contains. Each row view carries its WorkItem as its tag and this adapter
 * as its click handler, and onClick hands the tagged item to the listener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class WidgetRecyclerViewAdapter extends BaseRecyclerAdapter {

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.widgetIMG)
        ImageView widgetIMG;
        @BindView(R.id.widgetTXT)
        TextView widgetTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;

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

    private WidgetRecyclerClickListener listener;
    

    public WidgetRecyclerViewAdapter(Context context) {
        super(context);
    }
    
    // The view type is the position, so each row can pick its layout from its own item.
    @Override
    public int getItemViewType(int pos) {
        // Since every position is a distinct view type, a holder is only reused for the position
        // it was built for, which keeps the layout chosen in newViewHolder matched to its item.
        return pos;
    }
    
    /**
     * The second argument is the position that arrives as the view type; it is used to fetch the
     * item whose displayType picks the layout.
     */
    public ViewHolder newViewHolder(ViewGroup parent, int position) {
        ViewHolder holder;
        // displayType must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch(((WorkItem) this.getItem(position)).displayType) {
            case "text_and_image":
                holder = new ViewHolder(inflate(parent, R.layout.adapter_list_text_image));
                break;
            case "image_only":
                holder = new ViewHolder(inflate(parent, R.layout.adapter_list_image_only));
                break;
            // Every value other than the two above gets the text-only layout.
            default:
                holder = new ViewHolder(inflate(parent, R.layout.adapter_list_text_only));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setItem(this.getItem(position));
        holder.getItemView().setOnClickListener(this);
        // The WorkItem itself is the tag, which onClick casts back.
        holder.getItemView().setTag(holder.getWidget());
        // Fields are null when the chosen layout lacks that view, so each one is checked. For
        // example, a layout without widgetTXT gets no title set.
        if(holder.widgetIMG != null) {
            // The placeholder logo shows while loading and remains on failure. image must be
            // non-null, since its fullPath is read directly.
            Picasso.with(this.getContext())
                    .load(holder.getWidget().image.fullPath)
                    .placeholder(R.drawable.placeholder_logo)
                    .error(R.drawable.placeholder_logo)
                    .into(holder.widgetIMG);
        }
        if(holder.widgetTXT != null) holder.widgetTXT.setText(holder.getWidget().title);
        if(holder.contentTXT != null) {
            // A null shortDescription hides the view rather than showing empty or leftover text.
            if (holder.getWidget().shortDescription != null) {
                holder.contentTXT.setText(holder.getWidget().shortDescription);
                holder.contentTXT.setVisibility(View.VISIBLE);
            } else holder.contentTXT.setVisibility(View.GONE);
        }
    }

    public void setListener(WidgetRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here equals the position, because of getItemViewType.
        return this.newViewHolder(parent, viewType);
    }


    @Override
    public void onClick(View v) {
        // With no listener set, the click is dropped. The tag read here was set to the row's
        // WorkItem in bindViewHolder.
        if (this.listener != null)
            this.listener.onWidgetSelected((WorkItem) v.getTag());
    }

    /**
     * Callback for a tapped work item, extending BaseListAdapter.BaseCallback.
     */
    public interface WidgetRecyclerClickListener extends BaseListAdapter.BaseCallback {

        void onWidgetSelected(WorkItem item);
    }
}
