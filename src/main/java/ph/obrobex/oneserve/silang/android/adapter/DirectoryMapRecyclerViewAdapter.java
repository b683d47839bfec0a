package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.EstablishmentList;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class DirectoryMapRecyclerViewAdapter extends BaseRecyclerAdapter {

	private DirectoryMapItemListener listener;

	public DirectoryMapRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_directory_map));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));

		holder.getItemView().setOnClickListener(this);
		// onClick casts this tag back to EstablishmentList, so every bound row must carry its
		// record here.
		holder.getItemView().setTag(holder.getRecord());
		Picasso.with(getContext())
		 .load(holder.getRecord().icon.data.fullPath)
		 .fit()
		 .into(holder.imageIV);
		// Rows are recycled, so selected is set on every bind, to true or false, and a reused row
		// never keeps the previous record's state.
		holder.getItemView().setSelected(holder.getRecord().loaded);
	}

	public void setListener(DirectoryMapItemListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only the clicked item stays selected
		for (Object item : getItems()) {
			((EstablishmentList) item).loaded = false;
		}
		EstablishmentList record = (EstablishmentList) v.getTag();
		record.loaded = true;
		// The clear-then-set order matters, because setting first would be undone by the loop.
		// notifyDataSetChanged then reruns bindViewHolder so setSelected reflects the new flags.
		notifyDataSetChanged();
		if (listener != null) {
			listener.onItemSelected(record);
		}
	}

	public interface DirectoryMapItemListener extends BaseListAdapter.BaseCallback {

		void onItemSelected(EstablishmentList item);

	}

	public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

		@BindView(R.id.imageIV) ImageView imageIV;

		public ViewHolder(View root) {
			super(root);
		}

		public EstablishmentList getRecord() {
			return (EstablishmentList) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}

	}

}
