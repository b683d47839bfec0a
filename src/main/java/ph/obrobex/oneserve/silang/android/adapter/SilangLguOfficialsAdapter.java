/*
 * Shows Officer entries in a RecyclerView, each row with a name, a position and a photo loaded
 * from the officer's fullPath. onCreateViewHolder passes viewType to newViewHolder, which ignores
 * it and inflates adapter_silang_officials; onBindViewHolder passes each row to bindItem. bindItem
 * stores the Officer on the holder and as the container's tag and makes the adapter the
 * container's click listener; onClick then reports that Officer to the listener from setListener.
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
import ph.obrobex.oneserve.silang.model.Officer;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class SilangLguOfficialsAdapter extends BaseRecyclerAdapter {

    private OnOfficialClickListener listener;

    public SilangLguOfficialsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.officialsTXT)
        TextView officialTXT;
        @BindView(R.id.officialPositionTXT)
        TextView officialPositionTXT;
        @BindView(R.id.photosIV)
        ImageView photosIV;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseModel getItem() {
            return getOfficial();
        }

        public Officer getOfficial() {
            return (Officer) super.getItem();
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new SilangLguOfficialsAdapter.ViewHolder(inflate(parent, R.layout.adapter_silang_officials));
    }

    @Override
    public void onClick(View v) {
        // Only clicks from a view with id adapterCON are reported; any other view reaching this
        // method is ignored, as is a click while no listener is set.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (listener != null) {
                    listener.onOfficialSelected((Officer) v.getTag());
                }
                break;
        }

    }

    public void bindItem(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getOfficial());
        holder.adapterCON.setOnClickListener(this);
        holder.officialPositionTXT.setText(holder.getOfficial().position);
        holder.officialTXT.setText(holder.getOfficial().name);
        // Picasso loads fullPath asynchronously; fit resizes to photosIV's measured bounds and
        // centerCrop fills them, and calling into on a recycled ImageView replaces any earlier
        // request for it.
        Picasso.with(getContext()).load(holder.getOfficial().fullPath).centerCrop().fit().into(holder.photosIV);
    }

    public void setListener(OnOfficialClickListener listener) {
        this.listener = listener;
    }

    /**
     * A plain interface with no parent type.
     */
    public interface OnOfficialClickListener {

        void onOfficialSelected(Officer item);

    }


}
