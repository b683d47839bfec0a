/*
 * Lists Heading items in a RecyclerView, each row showing its title, and reports the tapped
 * heading to a TypeClickListener. The click handler is attached once, when a holder is created.
 * The Heading stored as the container's tag is renewed on each bind, so a recycled row always
 * reports the heading it currently shows.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Heading;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class TypeRecyclerViewAdapter extends BaseRecyclerAdapter {

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // adapterCON is used right after super(itemView), so the views must already be bound
            // by then. Attaching the handler here once means rebinds need not set it again.
            this.adapterCON.setOnClickListener(TypeRecyclerViewAdapter.this);
        }

        public Heading getReportType() {
            return (Heading) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return this.getReportType();
        }
    }

    private TypeClickListener listener;

    public TypeRecyclerViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_report_type));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setItem(this.getItem(position));
        // onClick reads this tag, not the holder, to find the tapped heading.
        holder.adapterCON.setTag(holder.getReportType());
        holder.categoryTXT.setText(holder.getReportType().title);
    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newViewHolder(parent, viewType);
    }


    @Override
    public void onClick(View v) {
        // Clicks on views other than adapterCON are ignored, as are all clicks while no listener
        // is set.
        switch (v.getId()){
            case R.id.adapterCON:
                if (this.listener != null)
                    this.listener.onReportTypeSelected((Heading) v.getTag());
                break;
        }
    }

    /**
     * Callback receiving the Heading of the tapped row; it extends no base callback type.
     */
    public interface TypeClickListener {

        void onReportTypeSelected(Heading item);
    }
}
