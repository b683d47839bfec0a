/*
 * Registers a new account from name, contact number, email and password fields. The sign-up button
 * sends all six field values through AuthApi.signUp, and the result returns as a SignUpEvent over
 * EventBus, delivered only while the fragment is started. On success the returned user and token
 * are stored in UserStore and the activity opens the main screen. On failure the server message is
 * shown in a toast and, when present, field errors appear on the matching inputs.
 */
package ph.obrobex.oneserve.silang.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.RegistrationActivity;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.api.form.FieldErrors;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class SignUpFragment extends BaseFragment implements View.OnClickListener
{
	public static final String TAG = SignUpFragment.class.getName();
	public RegistrationActivity activity;

	@BindView(R.id.firstNameET)
	EditText firstNameET;

	@BindView(R.id.lastNameET)
	EditText lastNameET;

	@BindView(R.id.contactET)
	EditText contactET;

	@BindView(R.id.emailET)
	EditText emailET;

	@BindView(R.id.passwordET)
	EditText passwordET;

	@BindView(R.id.confirmPasswordET)
	EditText confirmPasswordET;

	@BindView(R.id.signUpTV)
	TextView signUpTV;


	private void submitSignUp()
	{
		// Arguments go in the order email, first name, last name, contact, password, confirmation,
		// which must match signUp's parameters; every value is read at tap time.
		AuthApi.create(getContext())
				.signUp(emailET.getText().toString(), firstNameET.getText().toString(), lastNameET.getText().toString(), contactET.getText().toString(), passwordET.getText().toString(), confirmPasswordET.getText().toString());
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_signup;
	}


	@Override
	public void onStart()
	{
		super.onStart();
		EventBus.getDefault().register(this);
	}


	@Override
	public void onStop()
	{
		EventBus.getDefault().unregister(this);
		super.onStop();
	}


	@Override
	public void initViews()
	{
		// The cast requires a RegistrationActivity host. The title is set once here, not on each
		// resume as the forgot-password screen does.
		activity = (RegistrationActivity) getContext();
		activity.showTitle("Sign up");
		signUpTV.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.signUpTV:
				submitSignUp();
				break;
		}
	}


	@Subscribe
	public void onResponse(AuthApi.SignUpEvent event)
	{
		ApiResponse2 apiResponse2 = event.parse(ApiResponse2.class);
		if (apiResponse2.success)
		{
			// User and token are stored before openMain runs, so they are already in place when
			// navigation starts.
			UserStore.saveUser((UserProfile2) apiResponse2.user);
			// The token is stored under the "authorization" key; any code reading the stored token
			// must use this same key.
			UserStore.putString("authorization", apiResponse2.token);
			activity.openMain("main");
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.SUCCESS);
		}
		else
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.FAILED);
			// confirmPasswordET is not marked here, unlike the reset screen, which shows password
			// errors on both password fields.
			if (apiResponse2.hasErrors())
			{
				FieldErrors.showFieldError(emailET, apiResponse2.errors.email);
				FieldErrors.showFieldError(firstNameET, apiResponse2.errors.firstName);
				FieldErrors.showFieldError(lastNameET, apiResponse2.errors.lastName);
				FieldErrors.showFieldError(contactET, apiResponse2.errors.contactNumber);
				FieldErrors.showFieldError(passwordET, apiResponse2.errors.password);
			}
		}
	}
}
