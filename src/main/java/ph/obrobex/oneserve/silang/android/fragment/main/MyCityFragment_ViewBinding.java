/*
 * Binds MyCityFragment's swipe layout and expandable list view by resource id, then clears both
 * fields on unbind. A second unbind throws IllegalStateException, because the target was nulled by
 * the first.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class MyCityFragment_ViewBinding implements Unbinder {
  private MyCityFragment target;

  public MyCityFragment_ViewBinding(MyCityFragment target, View source) {
    this.target = target;

    target.citySRL = Utils.findRequiredViewAsType(source, R.id.citySRL, "field 'citySRL'", SwipeRefreshLayout.class);
    // The typed lookup fails fast if the layout holds some other view class under this id.
    target.myCityEHLV = Utils.findRequiredViewAsType(source, R.id.myCityEHLV, "field 'myCityEHLV'", ExpandableHeightListView.class);
  }

  @Override
  public void unbind() {
    MyCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citySRL = null;
    target.myCityEHLV = null;
  }
}
