/*
 * Lists EstablishmentList records as image tiles, using each record's loaded flag to mark at most
 * one as selected. bindViewHolder stores the record as both the holder's item and the row's tag,
 * loads the icon with Picasso, and mirrors loaded into the row's selected state. A row click and
 * selectItem both clear every loaded flag, set one, and call notifyDataSetChanged so all visible
 * rows rebind. Only the click path informs the listener.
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
import ph.obrobex.oneserve.silang.model.EstablishmentList;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class DirectoryListRecyclerViewAdapter extends BaseRecyclerAdapter {

	private DirectoryListItemListener listener;

	public DirectoryListRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_directory_list));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));

		// The adapter itself handles clicks for every row; onClick finds the record again through
		// the tag set on the next line.
		holder.getItemView().setOnClickListener(this);
		holder.getItemView().setTag(holder.getRecord());
		// fit defers the load until imageIV has been measured and scales the image to its bounds.
		Picasso.with(getContext())
		 .load(holder.getRecord().icon.data.fullPath)
		 .fit()
		 .into(holder.imageIV);
		holder.getItemView().setSelected(holder.getRecord().loaded);
	}

	public void setListener(DirectoryListItemListener listener) {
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
		notifyDataSetChanged();
		if (listener != null) {
			listener.onItemSelected(record);
		}
	}

	/**
	 * Marks the record at position as the only loaded one without calling the listener. position
	 * indexes getItems() directly, so it must lie within the current items.
	 */
	public void selectItem(int position) {
		for (Object item : getItems()) {
			((EstablishmentList) item).loaded = false;
		}
		((EstablishmentList) getItems().get(position)).loaded = true;
		notifyDataSetChanged();
	}

	public interface DirectoryListItemListener extends BaseListAdapter.BaseCallback {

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
