/*
 * Binds OfficialsFragment's RecyclerView and SwipeRefreshLayout by id from the given root view,
 * and clears them on unbind. Both lookups are required and typed, so a missing id or a view of
 * another class makes binding fail. A second unbind throws, because target is already null.
 */
package ph.obrobex.oneserve.silang.android.fragment.lgu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class OfficialsFragment_ViewBinding implements Unbinder {
  private OfficialsFragment target;

  public OfficialsFragment_ViewBinding(OfficialsFragment target, View source) {
    this.target = target;

    target.photosRV = Utils.findRequiredViewAsType(source, R.id.photosRV, "field 'photosRV'", RecyclerView.class);
    target.lguSRL = Utils.findRequiredViewAsType(source, R.id.lguSRL, "field 'lguSRL'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosRV = null;
    target.lguSRL = null;
  }
}
