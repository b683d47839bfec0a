/*
 * Lists Article records as job rows with image, title, formatted excerpt, relative date and an
 * apply control. Each bind tags both adapterCON and applyBTN with the current Article and makes
 * the adapter their click handler. onClick routes by view id: a row tap calls onItemSelected, an
 * apply tap calls onApplyClicked, each only when a listener is set. The applied flag decides
 * whether the apply control is enabled.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Article;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseListAdapter;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseRecyclerAdapter;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class JobRecyclerViewAdapter extends BaseRecyclerAdapter {

	private JobItemListener listener;

	public JobRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.adapter_jobs));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((ViewHolder) viewHolder, position);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));

		// Tags are reset on every bind because holders are recycled; onClick reads the Article
		// from the tag, so a stale tag would report the wrong record.
		holder.adapterCON.setTag(holder.getRecord());
		holder.adapterCON.setOnClickListener(this);
		holder.applyBTN.setTag(holder.getRecord());
		holder.applyBTN.setOnClickListener(this);
		// The excerpt goes through StringUtils.format, but the title and date are shown
		// unchanged.
		holder.contentTXT.setText(StringUtils.format(holder.getRecord().excerpt));
		holder.dateTXT.setText(holder.getRecord().date.data.timePassed);
		holder.nameTXT.setText(holder.getRecord().title);
		// Both branches set enabled and text, so a recycled row that showed "Applied" returns to
		// "Apply" for a record not yet applied to. Nothing in this adapter sets applied; the label
		// changes only when the row is rebound.
		if (holder.getRecord().applied) {
			holder.applyBTN.setEnabled(false);
			holder.applyBTN.setText("Applied");
		} else {
			holder.applyBTN.setEnabled(true);
			holder.applyBTN.setText("Apply");
		}

		// One drawable serves as the placeholder while loading and as the fallback when loading
		// fails. No fit or crop is applied, so Picasso does not resize the image to imageIV's
		// bounds.
		Picasso.with(getContext())
		 .load(holder.getRecord().info.data.fullPath)
		 .placeholder(R.drawable.placeholder_silang)
		 .error(R.drawable.placeholder_silang)
		 .into(holder.imageIV);
	}

	public void setListener(JobItemListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Views with any other id fall through the switch and are ignored.
		switch (v.getId()) {
			case R.id.adapterCON:
				if (listener != null) {
					listener.onItemSelected((Article) v.getTag());
				}
				break;
			case R.id.applyBTN:
				if (listener != null) {
					listener.onApplyClicked((Article) v.getTag());
				}
				break;
		}
	}

	public interface JobItemListener extends BaseListAdapter.BaseCallback {

		void onItemSelected(Article item);

		void onApplyClicked(Article item);

	}

	public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

		@BindView(R.id.imageIV) ResizableImageView imageIV;
		@BindView(R.id.contentTXT) TextView contentTXT;
		@BindView(R.id.nameTXT) TextView nameTXT;
		@BindView(R.id.dateTXT) TextView dateTXT;
		@BindView(R.id.applyBTN) TextView applyBTN;
		@BindView(R.id.adapterCON) View adapterCON;

		public ViewHolder(View root) {
			super(root);
		}

		public Article getRecord() {
			return (Article) super.getItem();
		}

		@Override
		public BaseModel getItem() {
			return getRecord();
		}

	}

}
