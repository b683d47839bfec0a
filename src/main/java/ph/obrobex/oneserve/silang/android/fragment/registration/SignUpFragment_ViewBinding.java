/*
 * Binds the sign-up fragment's six input fields and its submit button from the inflated layout,
 * and nulls them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of
 * another type fails when binding rather than later on first use.
 */
package ph.obrobex.oneserve.silang.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SignUpFragment_ViewBinding implements Unbinder
{
	private SignUpFragment target;

	public SignUpFragment_ViewBinding(SignUpFragment target, View source)
	{
		this.target = target;

		// Binding order has no effect, since each field is looked up independently by its id.
		target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditText.class);
		target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditText.class);
		target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
		target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
		target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
		target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
		target.signUpTV = Utils.findRequiredViewAsType(source, R.id.signUpTV, "field 'signUpTV'", TextView.class);
	}

	@Override
	public void unbind()
	{
		SignUpFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target makes a second unbind throw, so a double release is reported rather than
		// ignored.
		this.target = null;

		target.firstNameET = null;
		target.lastNameET = null;
		target.contactET = null;
		target.emailET = null;
		target.passwordET = null;
		target.confirmPasswordET = null;
		target.signUpTV = null;
	}
}
