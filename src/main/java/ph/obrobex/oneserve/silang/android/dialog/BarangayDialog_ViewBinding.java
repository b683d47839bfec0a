/*
 * Connects BarangayDialog's two view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id in source, and unbind nulls the fields.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class BarangayDialog_ViewBinding implements Unbinder {
  private BarangayDialog target;

  public BarangayDialog_ViewBinding(BarangayDialog target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the view is missing, and the typed lookup also
    // throws if the view has the wrong type.
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BarangayDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.categoryRV = null;
  }
}
