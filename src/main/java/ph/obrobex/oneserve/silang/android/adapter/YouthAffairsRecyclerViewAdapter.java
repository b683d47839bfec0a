/*
 * Shows ArticleExcerpt items as news cards and reports a tapped card to a listener.
 * onCreateViewHolder inflates adapter_news into a ViewHolder, and onBindViewHolder fills its text
 * and image from the item at that position. Each card's container carries its item as a tag and
 * sends clicks to this adapter's onClick. onClick reads the tag back and hands the item to the
 * listener given to setItemListener.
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
import ph.obrobex.oneserve.silang.model.ArticleExcerpt;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class YouthAffairsRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Null until setItemListener is called; until then, taps on a card are ignored.
     */
    private OnItemClickListener itemListener;

    public YouthAffairsRecyclerViewAdapter (Context context){
        super(context);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_news));
    }

    /**
     * Casts to ViewHolder, so holders must come from newViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        bindViewHolder((ViewHolder)holder,position);

    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // setItem must run first because every following line reads through holder.getItem().
        holder.setItem(getItem(position));
        // The tag is how onClick learns which item was tapped, since one listener serves all cards
        // and receives only the view.
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        holder.contentTXT.setText(StringUtils.format(holder.getItem().excerpt));
        // Reads through date.data and, below, info.data, so both nested objects must be present on
        // every item.
        holder.dateTXT.setText(holder.getItem().date.data.timePassed);
        holder.nameTXT.setText(holder.getItem().title);
        // placeholder_logo shows while the image loads and stays if loading fails.
        Picasso.with(getContext()).load(holder.getItem().info.data.fullPath).placeholder(R.drawable.placeholder_logo).error(R.drawable.placeholder_logo).into(holder.imageIV);
    }

    public void setItemListener(OnItemClickListener listener){
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Only the card containers have this adapter as their click listener, so this case
            // covers every click it receives.
            case R.id.adapterCON: {
                if (this.itemListener != null)
                    this.itemListener.onItemClick((ArticleExcerpt) v.getTag());
                break;
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.imageIV)
        ResizableImageView imageIV;
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.dateTXT)
        TextView dateTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Narrows the base item to ArticleExcerpt; the cast fails if the holder was given any
         * other model.
         */
        public ArticleExcerpt getItem(){
            return (ArticleExcerpt) super.getItem();
        }
        public BaseModel getListItem(){
            return this.getItem();
        }
    }

    public interface OnItemClickListener extends BaseListAdapter.BaseCallback {
        void onItemClick(ArticleExcerpt _item);
    }
}
