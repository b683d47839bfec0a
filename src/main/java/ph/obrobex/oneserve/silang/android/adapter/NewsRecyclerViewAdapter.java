/*
 * Displays Post items in a RecyclerView with adapter_news rows that show the title, formatted
 * excerpt, elapsed time and image, and forwards row taps to a NewsItemListener. Creation and
 * binding go through newViewHolder and bindViewHolder. The adapter is the click listener of every
 * row container and gets the Post back from that container's tag.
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
import ph.obrobex.oneserve.silang.model.Post;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class NewsRecyclerViewAdapter extends BaseRecyclerAdapter {
    /**
     * Optional. While it is null, row taps do nothing.
     */
    private NewsItemListener listener;

    public NewsRecyclerViewAdapter(Context context) {
        super(context);
    }

    public interface NewsItemListener extends BaseListAdapter.BaseCallback {
        void onItemClick(Post item);
    }

    public ViewHolder newViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_news));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The Post is tagged on adapterCON before the listener is attached, so onClick can cast the
     * tag straight back to a Post. Binding expects date.data and info.data to be non-null.
     */
    public void bindViewHolder(final ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        // This row shows the Post's excerpt, run through StringUtils.format, rather than a content
        // field.
        holder.contentTXT.setText(StringUtils.format(holder.getItem().excerpt));
        holder.dateTXT.setText(holder.getItem().date.data.timePassed);
        holder.nameTXT.setText(holder.getItem().title);

        // placeholder_silang is shown while the image loads and again if the load fails. When a
        // recycled holder is rebound, Picasso cancels any earlier request into the same imageIV.
        Picasso.with(getContext())
                .load(holder.getItem().info.data.fullPath)
                .placeholder(R.drawable.placeholder_silang)
                .error(R.drawable.placeholder_silang)
                .into(holder.imageIV);
    }

    /**
     * Replaces the current listener. Null turns forwarding off.
     */
    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onClick(View view) {
        // Only the adapterCON id is handled. Taps on other views that use this adapter as listener
        // are ignored.
        switch (view.getId()) {
            case R.id.adapterCON:
                if(listener != null) {
                    listener.onItemClick((Post)view.getTag());
                }
                break;
        }
    }

    /**
     * getItem narrows the stored item to Post. The fields are assigned by
     * NewsRecyclerViewAdapter$ViewHolder_ViewBinding.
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
        public Post getItem() {
            return (Post) super.getItem();
        }
    }
}
