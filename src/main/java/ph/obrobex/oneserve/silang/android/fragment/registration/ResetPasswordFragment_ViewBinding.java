/*
 * Binds the reset-password fragment's two text buttons, four input fields and back control from
 * the inflated layout, and clears all seven on unbind. backBTN is bound as a plain View, so any
 * view type works there. The other six must match their declared widget type or binding fails.
 */
package ph.obrobex.oneserve.silang.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder
{
	private ResetPasswordFragment target;

	public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source)
	{
		this.target = target;

		target.confirmNewPasswordTV = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordTV, "field 'confirmNewPasswordTV'", TextView.class);
		target.resendVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.resendVerificationCodeTV, "field 'resendVerificationCodeTV'", TextView.class);
		target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
		target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.verificationCodeET, "field 'verificationCodeET'", EditText.class);
		target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
		target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
		// findRequiredView checks only that the view is present, not its type, which matches the
		// View-typed field.
		target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");
	}

	@Override
	public void unbind()
	{
		ResetPasswordFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a second unbind throws "Bindings already cleared." instead
		// of running again.
		this.target = null;

		target.confirmNewPasswordTV = null;
		target.resendVerificationCodeTV = null;
		target.emailET = null;
		target.verificationCodeET = null;
		target.passwordET = null;
		target.confirmPasswordET = null;
		target.backBTN = null;
	}
}
