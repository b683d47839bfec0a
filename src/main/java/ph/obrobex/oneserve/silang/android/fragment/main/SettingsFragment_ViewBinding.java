/*
 * Connects SettingsFragment's five view fields to views in the inflated layout and clears them
 * again. Each lookup throws if the id is missing or the view has the wrong type. raffleLL is
 * fetched as a plain View with no type check.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). null marks the bindings as cleared.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.settingsEHLV = Utils.findRequiredViewAsType(source, R.id.settingsEHLV, "field 'settingsEHLV'", ExpandableHeightListView.class);
    target.signOutBTN = Utils.findRequiredViewAsType(source, R.id.signOutBTN, "field 'signOutBTN'", TextView.class);
    target.aboutBTN = Utils.findRequiredViewAsType(source, R.id.aboutBTN, "field 'aboutBTN'", TextView.class);
    target.raffle_id = Utils.findRequiredViewAsType(source, R.id.raffle_id, "field 'raffle_id'", TextView.class);
    target.raffleLL = Utils.findRequiredView(source, R.id.raffleLL, "field 'raffleLL'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // unbind() works once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsEHLV = null;
    target.signOutBTN = null;
    target.aboutBTN = null;
    target.raffle_id = null;
    target.raffleLL = null;
  }
}
