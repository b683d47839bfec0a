/*
 * Binds the five LoginFragment view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType fails at bind time if a view is missing or has
 * another class, so the layout must keep these ids.
 */
package ph.obrobex.oneserve.silang.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.emailACTV = Utils.findRequiredViewAsType(source, R.id.emailACTV, "field 'emailACTV'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.forgotPasswordTV = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTV, "field 'forgotPasswordTV'", TextView.class);
    target.signUpBTN = Utils.findRequiredViewAsType(source, R.id.signUpBTN, "field 'signUpBTN'", TextView.class);
    target.loginTV = Utils.findRequiredViewAsType(source, R.id.loginTV, "field 'loginTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Each binding can be released once; a second unbind throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until a new binding is made.
    target.emailACTV = null;
    target.passwordET = null;
    target.forgotPasswordTV = null;
    target.signUpBTN = null;
    target.loginTV = null;
  }
}
