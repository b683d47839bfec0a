/*
 * Connects the five views of a news row to a TourismRecyclerViewAdapter.ViewHolder and clears them
 * on unbind. The constructor finds each view by id in the row and fails if one is missing or of
 * another type. unbind nulls the fields and refuses to run twice.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class TourismRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TourismRecyclerViewAdapter.ViewHolder target;

  public TourismRecyclerViewAdapter$ViewHolder_ViewBinding(TourismRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imageIV must be a ResizableImageView, not just any ImageView, or the lookup fails.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ResizableImageView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    // adapterCON is kept as plain View, since it only carries a tag and a click handler.
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    TourismRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
    target.contentTXT = null;
    target.dateTXT = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
