/*
 * Lists Specialty items in a RecyclerView as one text row each and reports taps to an optional
 * listener. Each holder registers the adapter as its container's click listener once, when it is
 * created. Each bind tags the container with its current Specialty. The single onClick reads that
 * tag, so a tap delivers whichever item was bound to that recycled row most recently.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Specialty;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class BarangayRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnBarangaySelectedListener listener;

    public BarangayRecyclerViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(inflate(parent, R.layout.adapter_barangay));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return newViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        // Must come before the getCategory calls below, which read this item back.
        viewHolder.setItem(getItem(position));

        // Retagged on every bind because recycled holders move between items.
        viewHolder.adapterCON.setTag(viewHolder.getCategory());
        viewHolder.categoryTXT.setText(viewHolder.getCategory().specialty);
        // Sets the view's selected state from the item's flag. A click does not change this flag
        // here.
        viewHolder.categoryTXT.setSelected(viewHolder.getCategory().selected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                if (listener != null) {
                    // The tag must be a Specialty, as set in bindItem; anything else makes the
                    // cast throw ClassCastException.
                    listener.onBarangaySelected(((Specialty) view.getTag()));
                }
                break;
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registered once per holder, not once per bind. adapterCON must already be assigned
            // when super returns, or this line throws NullPointerException.
            adapterCON.setOnClickListener(BarangayRecyclerViewAdapter.this);
        }

        public Specialty getCategory() {
            return (Specialty) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return getCategory();
        }
    }

    public void setListener(OnBarangaySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBarangaySelectedListener {
        void onBarangaySelected(Specialty category);
    }
}
