/*
 * Adapts NameItem records to single-line list rows labelled with each record's position field. The
 * base adapter's create and bind hooks forward to typed methods that cast to this class's
 * ViewHolder and store the record before reading it.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.NameItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;

public class DefaultListViewAdapter extends BaseListAdapter {

	public DefaultListViewAdapter(Context context) {
        super(context);
    }

	public ViewHolder createViewHolder(ViewGroup parent) {
		return new ViewHolder(inflate(parent, R.layout.adapter_default));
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
		// Must precede getRecord below, which reads this stored item.
		viewHolder.setItem(getItem(position));
		// Uses the record's own position field, not the adapter position; a record whose field is
		// 3 reads "Position 3".
		viewHolder.nameTXT.setText("Position "+viewHolder.getRecord().position);
	}

	public class ViewHolder extends BaseListViewHolder {
		
    	@BindView(R.id.nameTXT)
	    TextView nameTXT;

		public ViewHolder(View itemView) {
            super(itemView);
		}
		
		public NameItem getRecord() {
			// An item that is not a NameItem makes this cast throw ClassCastException.
			return (NameItem) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}
	}
}
