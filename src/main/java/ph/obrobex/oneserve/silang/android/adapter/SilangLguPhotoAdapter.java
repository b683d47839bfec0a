/*
 * Shows Attachment images in a RecyclerView and reports taps on a photo's container.
 * onCreateViewHolder passes viewType to newViewHolder, which ignores it and inflates
 * adapter_silang_photos; onBindViewHolder passes each row to bindItem. bindItem stores the
 * Attachment on the holder and as the container's tag, registers the adapter as that container's
 * click listener and starts loading the image, so onClick can send the tapped Attachment to the
 * listener set with setListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Attachment;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class SilangLguPhotoAdapter extends BaseRecyclerAdapter {

    private OnPhotoClickListener listener;

    public SilangLguPhotoAdapter(Context context) {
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
        @BindView(R.id.photosIV)
        ImageView photosIV;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseModel getItem() {
            return getAttachment();
        }

        /**
         * Casts the stored item, so the adapter's items must all be Attachment objects.
         */
        public Attachment getAttachment() {
            return (Attachment) super.getItem();
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new SilangLguPhotoAdapter.ViewHolder(inflate(parent, R.layout.adapter_silang_photos));
    }

    @Override
    public void onClick(View v) {
        // Only the container id is handled; a click from any other view is dropped, as is one
        // arriving while no listener is set.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (listener != null) {
                    listener.onPhotoSelected((Attachment) v.getTag());
                }
                break;
        }

    }

    public void bindItem(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getAttachment());
        holder.adapterCON.setOnClickListener(this);
        // Loading runs asynchronously; fit waits for photosIV to be measured and centerCrop fills
        // it, trimming whatever of the image overflows.
        Picasso.with(getContext()).load(holder.getAttachment().fullPath).centerCrop().fit().into(holder.photosIV);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {

        void onPhotoSelected(Attachment item);

    }


}
