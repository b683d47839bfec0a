/*
 * Shows Announcement items in a RecyclerView, one adapter_news row per item, and reports row taps
 * to a LeipoItemListener. onCreateViewHolder and onBindViewHolder hand off to newViewHolder and
 * bindViewHolder. Binding copies the title, the formatted content, the elapsed time and an image
 * into the row, and tags the row container with its Announcement. The adapter is the click
 * listener of every row container, so onClick reads the item back from the tag and forwards it
 * once a listener is set.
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
import ph.obrobex.oneserve.silang.model.Announcement;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class LeipoRecyclerViewAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setListener is called, and taps before then are ignored.
     */
    private LeipoItemListener listener;

    public LeipoRecyclerViewAdapter(Context context) {
        super(context);
    }

    public interface LeipoItemListener extends BaseListAdapter.BaseCallback {
        void onItemClick(Announcement item);
    }

    public ViewHolder newViewHolder(final ViewGroup parent, int viewType) {
        // NewsRecyclerViewAdapter inflates the same layout, so both bindings look up the same ids
        // in it.
        return new ViewHolder(inflate(parent, R.layout.adapter_news));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The item is stored on the holder and tagged on adapterCON first. onClick then reads the
     * Announcement back from the tapped view's tag instead of looking it up by position. Binding
     * expects info.data and date.data on every item to be non-null.
     */
    public void bindViewHolder(final ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        // Only the content goes through StringUtils.format. The title on nameTXT is set as it is.
        holder.contentTXT.setText(StringUtils.format(holder.getItem().info.data.content));
        holder.dateTXT.setText(holder.getItem().date.data.timePassed);
        holder.nameTXT.setText(holder.getItem().title);

        // Loads info.data.fullPath into imageIV. placeholder_logo is passed to both of the chained
        // calls that take a drawable resource.
        Picasso.with(getContext())
                .load(holder.getItem().info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(holder.imageIV);
    }


    /**
     * Replaces any earlier listener. Passing null turns click forwarding off.
     */
    public void setListener(LeipoItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onClick(View view) {
        // Only adapterCON taps are handled. Any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.adapterCON:
                if(listener != null) {
                    listener.onItemClick((Announcement)view.getTag());
                }
                break;
        }
    }

    /**
     * Row holder whose view fields are filled by LeipoRecyclerViewAdapter$ViewHolder_ViewBinding.
     * getItem narrows the stored item to Announcement and throws ClassCastException if another
     * type was stored.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageIV)
        ResizableImageView imageIV;

        @BindView(R.id.contentTXT)
        TextView contentTXT;

        @BindView(R.id.dateTXT)
        TextView dateTXT;

        @BindView(R.id.nameTXT)
        TextView nameTXT;

        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public Announcement getItem() {
            return (Announcement) super.getItem();
        }

    }
}
