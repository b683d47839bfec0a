package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

/**
 * Binds landingTL and landingVP. The field names differ from the view ids silangLguTL and
 * silangLguVP, so rename one side with care.
 */
public class SilangLguFragment_ViewBinding implements Unbinder {
  private SilangLguFragment target;

  public SilangLguFragment_ViewBinding(SilangLguFragment target, View source) {
    this.target = target;

    target.landingTL = Utils.findRequiredViewAsType(source, R.id.silangLguTL, "field 'landingTL'", TabLayout.class);
    target.landingVP = Utils.findRequiredViewAsType(source, R.id.silangLguVP, "field 'landingVP'", ViewPager.class);
  }

  /**
   * Single use: target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SilangLguFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landingTL = null;
    target.landingVP = null;
  }
}
