/*
 * Binds the photo and container fields of a SilangLguPhotoAdapter.ViewHolder to views found by id
 * under the row's root, and nulls both on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SilangLguPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SilangLguPhotoAdapter.ViewHolder target;

  public SilangLguPhotoAdapter$ViewHolder_ViewBinding(SilangLguPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if photosIV is missing or not an ImageView, or if adapterCON is missing.
    target.photosIV = Utils.findRequiredViewAsType(source, R.id.photosIV, "field 'photosIV'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    SilangLguPhotoAdapter.ViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosIV = null;
    target.adapterCON = null;
  }
}
