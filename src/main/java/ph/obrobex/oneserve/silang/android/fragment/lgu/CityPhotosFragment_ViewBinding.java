/*
 * Binds CityPhotosFragment's RecyclerView and SwipeRefreshLayout by id from the given root view,
 * and clears them on unbind. Both lookups are required and typed, so binding fails at once if
 * either id is missing or names a view of another class. A second unbind throws, because target is
 * already null.
 */
package ph.obrobex.oneserve.silang.android.fragment.lgu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class CityPhotosFragment_ViewBinding implements Unbinder {
  private CityPhotosFragment target;

  public CityPhotosFragment_ViewBinding(CityPhotosFragment target, View source) {
    this.target = target;

    target.photosRV = Utils.findRequiredViewAsType(source, R.id.photosRV, "field 'photosRV'", RecyclerView.class);
    target.lguSRL = Utils.findRequiredViewAsType(source, R.id.lguSRL, "field 'lguSRL'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityPhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosRV = null;
    target.lguSRL = null;
  }
}
