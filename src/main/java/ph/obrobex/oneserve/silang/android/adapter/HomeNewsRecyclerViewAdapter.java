/*
 * Shows Post records as news rows with title, excerpt, relative date and an image. The holder
 * registers the adapter as adapterCON's click handler once, at creation. Each bind puts the
 * current Post in adapterCON's tag, so onClick reports the record the row shows now, even after
 * recycling. Only clicks whose view id is adapterCON reach the HomeNewsItemListener.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Post;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;

public class HomeNewsRecyclerViewAdapter extends BaseRecyclerAdapter {

	private HomeNewsItemListener listener;

	public HomeNewsRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_home_news));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));

		holder.adapterCON.setTag(holder.getRecord());

		// Title, excerpt and date text go through Html.fromHtml, so markup and entities in these
		// fields render as styled text rather than literal tags.
		holder.titleTXT.setText(Html.fromHtml(holder.getRecord().title));
		holder.contentTXT.setText(Html.fromHtml(holder.getRecord().excerpt));
		holder.dateTXT.setText(Html.fromHtml(holder.getRecord().date.data.timePassed));
		// The placeholder shows while loading; centerCrop with fit scales the image to fill
		// imageIV and trims what overflows.
		Picasso.with(getContext())
		 .load(holder.getRecord().info.data.fullPath)
		 .placeholder(R.drawable.placeholder_silang)
		 .centerCrop()
		 .fit()
		 .into(holder.imageIV);
	}

	public void setListener(HomeNewsItemListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.adapterCON:
				if (listener != null) {
					listener.onItemSelected((Post) v.getTag());
				}
				break;
			default:
				break;
		}
	}

	public interface HomeNewsItemListener extends BaseListAdapter.BaseCallback {

		void onItemSelected(Post item);

	}

	public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

		@BindView(R.id.titleTXT) TextView titleTXT;
		@BindView(R.id.contentTXT) TextView contentTXT;
		@BindView(R.id.dateTXT) TextView dateTXT;
		@BindView(R.id.imageIV) ImageView imageIV;
		@BindView(R.id.adapterCON) View adapterCON;

		public ViewHolder(View root) {
			super(root);
			// adapterCON must already be set when super(root) returns, since this line
			// dereferences it.
			adapterCON.setOnClickListener(HomeNewsRecyclerViewAdapter.this);
		}

		public Post getRecord() {
			return (Post) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}

	}

}
