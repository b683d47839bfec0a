/*
 * Wires the six views of a moment row into MomentRecyclerViewAdapter.ViewHolder and releases them
 * on unbind. The constructor resolves each view by id inside source, and unbind can be called
 * once.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class MomentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MomentRecyclerViewAdapter.ViewHolder target;

  public MomentRecyclerViewAdapter$ViewHolder_ViewBinding(MomentRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imageIV only has to be an ImageView here, unlike the ResizableImageView of the news and
    // announcement rows. optionBTN and adapterCON are plain Views.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.readMoreBTN = Utils.findRequiredViewAsType(source, R.id.readMoreBTN, "field 'readMoreBTN'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    // A missing id, or a view of the wrong class, throws with the quoted field name in the
    // message.
    target.optionBTN = Utils.findRequiredView(source, R.id.optionBTN, "field 'optionBTN'");
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    MomentRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what makes a second unbind throw.
    this.target = null;

    target.imageIV = null;
    target.contentTXT = null;
    target.readMoreBTN = null;
    target.dateTXT = null;
    target.optionBTN = null;
    target.adapterCON = null;
  }
}
