/*
 * Lists Establishment records in adapter_establishment rows, each showing name, address and
 * contact. The RecyclerView callbacks delegate to inflateViewHolder and bindViewHolder. Binding
 * stores the record on the holder, registers the adapter as the row's click handler and copies
 * three fields into the holder's text views. Clicks are forwarded to an EstablishmentItemListener
 * when one has been set.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Establishment;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class EstablishmentRecyclerViewAdapter extends BaseRecyclerAdapter {

	private EstablishmentItemListener listener;

	public EstablishmentRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_establishment));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));

		holder.getItemView().setOnClickListener(this);

		// The record's name goes into cityTXT. All three setText calls run on every bind, so a
		// recycled row always shows its current record.
		holder.cityTXT.setText(holder.getRecord().name);
		holder.addressTXT.setText(holder.getRecord().address);
		holder.contactTXT.setText(holder.getRecord().contact);
	}

	/**
	 * onClick expects the clicked view's tag to hold a ViewHolder and hands that holder's record
	 * to the listener. When no listener is set, the tag is never read.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			ViewHolder holder = (ViewHolder) v.getTag();
			listener.onItemSelected(holder.getRecord());
		}
	}

	public void setListener(EstablishmentItemListener listener) {
		this.listener = listener;
	}

	public interface EstablishmentItemListener extends BaseListAdapter.BaseCallback {

		void onItemSelected(Establishment item);

	}

	public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

		@BindView(R.id.cityTXT) TextView cityTXT;
		@BindView(R.id.addressTXT) TextView addressTXT;
		@BindView(R.id.contactTXT) TextView contactTXT;

		public ViewHolder(View root) {
			super(root);
		}

		public Establishment getRecord() {
			return (Establishment) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}

	}

}
