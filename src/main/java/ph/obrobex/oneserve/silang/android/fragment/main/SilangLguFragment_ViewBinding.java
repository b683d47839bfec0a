/*
 * Attaches SilangLguFragment's tab layout and pager fields to views in the inflated layout and
 * sets them back to null on unbind. Each lookup throws if the view is missing or has the wrong
 * type.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

/**
 * Binds silangLguTL and silangLguVP, each field named after its view id.
 */
public class SilangLguFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which marks the bindings as cleared.
   */
  private SilangLguFragment target;

  public SilangLguFragment_ViewBinding(SilangLguFragment target, View source) {
    this.target = target;

    target.silangLguTL = Utils.findRequiredViewAsType(source, R.id.silangLguTL, "field 'silangLguTL'", TabLayout.class);
    target.silangLguVP = Utils.findRequiredViewAsType(source, R.id.silangLguVP, "field 'silangLguVP'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SilangLguFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.silangLguTL = null;
    target.silangLguVP = null;
  }
}
