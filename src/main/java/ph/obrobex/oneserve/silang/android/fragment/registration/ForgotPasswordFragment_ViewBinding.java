/*
 * Binds the forgot-password fragment's email field and request button, and nulls them on unbind.
 * findRequiredViewAsType fails at bind time if either view is missing from the layout or has
 * another type.
 */
package ph.obrobex.oneserve.silang.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder
{
	private ForgotPasswordFragment target;

	public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source)
	{
		this.target = target;

		target.requestEmailTV = Utils.findRequiredViewAsType(source, R.id.requestEmailTV, "field 'requestEmailTV'", TextView.class);
		target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
	}

	@Override
	public void unbind()
	{
		ForgotPasswordFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target makes a second unbind throw instead of clearing the fields twice.
		this.target = null;

		target.requestEmailTV = null;
		target.emailET = null;
	}
}
