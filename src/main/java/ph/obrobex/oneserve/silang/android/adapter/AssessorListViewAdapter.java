/*
 * Adapts a list of Request items to rows that show title, status, tracking number and remarks,
 * with an alternating color bar. The base adapter calls onCreateViewHolder and onBindViewHolder,
 * which forward to typed methods that cast to this class's ViewHolder. Each row click reaches
 * onClick, which passes the row's Request to the listener set through setListener, if one is set.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Request;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class AssessorListViewAdapter extends BaseListAdapter {

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnAssessorSelectedListener listener;

    public AssessorListViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.adapter_assessor));
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseListViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        // setItem must run first, because the text fields below read the item back through
        // getAssessor.
        viewHolder.setItem(getItem(position));
        // The adapter itself handles every row click.
        viewHolder.getItemView().setOnClickListener(this);

        viewHolder.titleTXT.setText(viewHolder.getAssessor().title);
        viewHolder.statusTXT.setText(viewHolder.getAssessor().status);
        viewHolder.codeTXT.setText(viewHolder.getAssessor().trackingNumber);
        viewHolder.contentTXT.setText(viewHolder.getAssessor().remarks);
        // Alternates by position parity: rows 0, 2 and 4 get colorPrimary, and rows 1 and 3 get
        // colorPrimaryLight.
        viewHolder.indicatorView.setBackgroundColor(ActivityCompat.getColor(getContext(), position%2==0? R.color.colorPrimary : R.color.colorPrimaryLight));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The clicked view's tag must be this adapter's ViewHolder; any other tag makes the
            // cast throw ClassCastException.
            listener.onAssessorSelected(((ViewHolder) view.getTag()).getAssessor());
        }
    }

    public class ViewHolder extends BaseListViewHolder {

        @BindView(R.id.indicatorView)
        View indicatorView;
        @BindView(R.id.titleTXT)
        TextView titleTXT;
        @BindView(R.id.statusTXT)
        TextView statusTXT;
        @BindView(R.id.codeTXT)
        TextView codeTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public Request getAssessor() {
            // Casts the stored item, so an item that is not a Request throws ClassCastException on
            // its first bind.
            return (Request) super.getItem();
        }

        @Override
        public BaseModel getItem() {
            return getAssessor();
        }
    }

    public void setListener(OnAssessorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAssessorSelectedListener extends BaseCallback {
        void onAssessorSelected(Request assessor);
    }
}
