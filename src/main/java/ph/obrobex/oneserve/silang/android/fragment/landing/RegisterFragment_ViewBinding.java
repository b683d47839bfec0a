/*
 * Assigns the nine RegisterFragment view fields from views looked up by id in the given root view,
 * and clears them on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails during binding rather than later in a click handler. The fields are written
 * directly, which works because they are package-private and this class is in the same package.
 */
package ph.obrobex.oneserve.silang.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already released.
   */
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
    target.signUpTV = Utils.findRequiredViewAsType(source, R.id.signUpTV, "field 'signUpTV'", TextView.class);
    target.termsBTN = Utils.findRequiredViewAsType(source, R.id.termsBTN, "field 'termsBTN'", TextView.class);
    target.privacyBTN = Utils.findRequiredViewAsType(source, R.id.privacyBTN, "field 'privacyBTN'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A repeated unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these view fields, for example in onClick or onResponse, would meet
    // null until the fragment is bound again.
    target.firstNameET = null;
    target.lastNameET = null;
    target.contactET = null;
    target.emailET = null;
    target.passwordET = null;
    target.confirmPasswordET = null;
    target.signUpTV = null;
    target.termsBTN = null;
    target.privacyBTN = null;
  }
}
