package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;

import ph.obrobex.oneserv.silang.R;

public class ApplyJobDialog_ViewBinding implements Unbinder {
  private ApplyJobDialog target;

  public ApplyJobDialog_ViewBinding(ApplyJobDialog target, View source) {
    this.target = target;

    // The three inputs are looked up as EditText, so the ids in dialog_apply_job must be of that
    // type.
    target.emailET = a_2.b(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.nameET = a_2.b(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.contactET = a_2.b(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.applyBTN = a_2.a(source, R.id.applyBTN, "field 'applyBTN'");
    target.exitBTN = a_2.a(source, R.id.exitBTN, "field 'exitBTN'");
  }

  /**
   * A second call throws. The target is detached before its fields are nulled.
   */
  @Override
  public void a() {
    ApplyJobDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.nameET = null;
    target.contactET = null;
    target.applyBTN = null;
    target.exitBTN = null;
  }
}
