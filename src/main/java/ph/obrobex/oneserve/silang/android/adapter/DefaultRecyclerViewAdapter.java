/*
 * Shows NameItem records one row each, labelled with each record's position field. The
 * RecyclerView callbacks cast to the nested ViewHolder and delegate to inflateViewHolder and
 * bindViewHolder. Those inflate adapter_default and fill nameTXT from the record stored on the
 * holder.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.NameItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class DefaultRecyclerViewAdapter extends BaseRecyclerAdapter {

	public DefaultRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_default));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		// The item must be stored first, since getRecord reads it back through the base holder. A
		// record whose position field is 3 is labelled "Position 3", whatever its adapter
		// position.
		holder.setItem(getItem(position));

		holder.nameTXT.setText("Position " + holder.getRecord().position);
	}

	public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

		@BindView(R.id.nameTXT) TextView nameTXT;

		public ViewHolder(View root) {
			super(root);
		}

		public NameItem getRecord() {
			return (NameItem) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}

	}

}
