/*
 * Binds the name, position, photo and container fields of a SilangLguOfficialsAdapter.ViewHolder
 * to views found by id under the row's root, and nulls them on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SilangLguOfficialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SilangLguOfficialsAdapter.ViewHolder target;

  public SilangLguOfficialsAdapter$ViewHolder_ViewBinding(SilangLguOfficialsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The officialTXT field is looked up under the id officialsTXT, so the id must match the
    // layout rather than the field name. Each lookup throws if its view is absent or of the wrong
    // class.
    target.officialTXT = Utils.findRequiredViewAsType(source, R.id.officialsTXT, "field 'officialTXT'", TextView.class);
    target.officialPositionTXT = Utils.findRequiredViewAsType(source, R.id.officialPositionTXT, "field 'officialPositionTXT'", TextView.class);
    target.photosIV = Utils.findRequiredViewAsType(source, R.id.photosIV, "field 'photosIV'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    SilangLguOfficialsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officialTXT = null;
    target.officialPositionTXT = null;
    target.photosIV = null;
    target.adapterCON = null;
  }
}
