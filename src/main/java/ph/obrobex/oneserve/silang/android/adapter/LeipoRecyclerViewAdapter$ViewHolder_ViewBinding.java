/*
 * Wires the five views of an announcement row into the fields of
 * LeipoRecyclerViewAdapter.ViewHolder and clears them again on unbind. The constructor looks up
 * each view by id under source. After that, unbind may run only once.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class LeipoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private LeipoRecyclerViewAdapter.ViewHolder target;

  public LeipoRecyclerViewAdapter$ViewHolder_ViewBinding(LeipoRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source has no view with that id
    // or the view is of another class. adapterCON only has to exist, as a plain View.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ResizableImageView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    LeipoRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    target.imageIV = null;
    target.contentTXT = null;
    target.dateTXT = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
