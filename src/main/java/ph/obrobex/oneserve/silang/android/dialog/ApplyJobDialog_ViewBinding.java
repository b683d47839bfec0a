/*
 * Assigns ApplyJobDialog's three text fields and two button views from its layout, and nulls them
 * on unbind. A lookup throws if a required id is missing or, for the text fields, is not an
 * EditText. unbind throws if it is called a second time.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ApplyJobDialog_ViewBinding implements Unbinder {
  private ApplyJobDialog target;

  public ApplyJobDialog_ViewBinding(ApplyJobDialog target, View source) {
    this.target = target;

    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    // The buttons are bound as plain Views, so any view type is accepted.
    target.applyBTN = Utils.findRequiredView(source, R.id.applyBTN, "field 'applyBTN'");
    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
  }

  @Override
  public void unbind() {
    ApplyJobDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.emailET = null;
    target.nameET = null;
    target.contactET = null;
    target.applyBTN = null;
    target.exitBTN = null;
  }
}
