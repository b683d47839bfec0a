/*
 * Binds the two views of CitizenCardFragment into its fields and clears them again. The
 * constructor throws if either id is missing from source or has the wrong type. unbind nulls the
 * fields and may run only once.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;

public class CitizenCardFragment_ViewBinding implements Unbinder {
  private CitizenCardFragment target;

  public CitizenCardFragment_ViewBinding(CitizenCardFragment target, View source) {
    this.target = target;

    target.requirementTXT = Utils.findRequiredViewAsType(source, R.id.requirementTXT, "field 'requirementTXT'", TextView.class);
    target.requirementWV = Utils.findRequiredViewAsType(source, R.id.requirementWV, "field 'requirementWV'", WrapContentWebView.class);
  }

  @Override
  public void unbind() {
    CitizenCardFragment target = this.target;
    // A second call finds the stored target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requirementTXT = null;
    target.requirementWV = null;
  }
}
