/*
 * Shows Timeline reports in a RecyclerView: an image loaded with Picasso, HTML content, time
 * passed, status and type. bindItem stores the report on the holder, then tags both the row and
 * its adapterCON container with it. It also sets the adapter as click listener on both. onClick
 * acts only on the adapterCON id and passes the tagged Timeline to the listener given through
 * setListener, if one is set.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Timeline;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class CitizenReportRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnReportSelectedListener listener;

    public CitizenReportRecyclerViewAdapter(Context context) {
        super(context);
        // Replaces the process-wide VM policy with one built with no detections enabled. This
        // happens each time an adapter is constructed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public ViewHolder newViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(inflate(parent, R.layout.adapter_citizen));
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
        // Must run first, because every getReport call below reads this item.
        viewHolder.setItem(getItem(position));

        // The whole row is tagged and listened to as well, but onClick only acts when the clicked
        // view's id is adapterCON.
        viewHolder.getItemView().setTag(viewHolder.getReport());
        viewHolder.getItemView().setOnClickListener(this);

        // Passes info.data.fullPath and placeholder_logo through Picasso's call chain, ending at
        // imageIV.
        Picasso.with(getContext())
         .load(viewHolder.getReport().info.data.fullPath)
         .placeholder(R.drawable.placeholder_logo)
         .error(R.drawable.placeholder_logo)
         .fit()
         .into(viewHolder.imageIV);

        // The content is HTML and is rendered through Html.fromHtml. info, info.data, date and
        // date.data must be non-null, or binding throws NullPointerException.
        viewHolder.contentTXT.setText(Html.fromHtml(viewHolder.getReport().info.data.content));
        // timePassed is shown as provided, with no formatting here.
        viewHolder.dateTXT.setText(viewHolder.getReport().date.data.timePassed);
        viewHolder.statusTXT.setText(viewHolder.getReport().info.data.status);
        viewHolder.typeTXT.setText(viewHolder.getReport().type);

        // Retagged on each bind so a click delivers the Timeline currently shown in this recycled
        // row.
        viewHolder.adapterCON.setTag(viewHolder.getReport());
        viewHolder.adapterCON.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                if (listener != null) {
                    // The tag must be a Timeline, as set in bindItem; any other tag makes the cast
                    // throw ClassCastException.
                    listener.onReportSelected(((Timeline) view.getTag()));
                }
                break;
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.imageIV)
        ImageView imageIV;
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.statusTXT)
        TextView statusTXT;
        @BindView(R.id.typeTXT)
        TextView typeTXT;
        @BindView(R.id.dateTXT)
        TextView dateTXT;
        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public Timeline getReport() {
            // Casts the stored item, so a non-Timeline item throws ClassCastException on its first
            // bind.
            return (Timeline) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return getReport();
        }
    }

    public void setListener(OnReportSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnReportSelectedListener extends BaseListAdapter.BaseCallback {
        void onReportSelected(Timeline report);
    }
}
