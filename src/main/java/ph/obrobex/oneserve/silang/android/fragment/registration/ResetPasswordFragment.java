/*
 * Completes a password reset: the user enters the email, prefilled from newInstance, the
 * verification code and the new password twice. Confirm sends all four values through
 * AuthApi.resetPassword, resend asks for another code through requestCode, and back defers to the
 * activity. Replies come back over EventBus while the fragment is started. An AuthEvent for a
 * resent code only shows a toast, while a ResetPasswordEvent either opens the landing screen or
 * shows the message and any field errors.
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
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.api.form.FieldErrors;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener
{
	public static final String TAG = ResetPasswordFragment.class.getName();
	@BindView(R.id.confirmNewPasswordTV)
	TextView confirmNewPasswordTV;

	@BindView(R.id.resendVerificationCodeTV)
	TextView resendVerificationCodeTV;

	@BindView(R.id.emailET)
	EditText emailET;

	@BindView(R.id.verificationCodeET)
	EditText verificationCodeET;

	@BindView(R.id.passwordET)
	EditText passwordET;

	@BindView(R.id.confirmPasswordET)
	EditText confirmPasswordET;

	@BindView(R.id.backBTN)
	View backBTN;

	String email;

	private RegistrationActivity activity;


	public static ResetPasswordFragment newInstance(String email)
	{
		ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
		// Only newInstance sets email; initViews copies it into emailET, where the user may
		// still edit it.
		resetPasswordFragment.email = email;
		return resetPasswordFragment;
	}


	private void resendVerificationCode()
	{
		AuthApi.create(getContext())
				.requestCode(emailET.getText().toString());
	}


	private void submitNewPassword()
	{
		// The four values are read at tap time and passed in the order email, password,
		// confirmation, code, which must match resetPassword's parameter order.
		AuthApi.create(getContext())
				.resetPassword(emailET.getText().toString(), passwordET.getText().toString(), confirmPasswordET.getText().toString(), verificationCodeET.getText().toString());
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_reset_password;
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
		// The cast requires a RegistrationActivity host; the same activity reference is used later
		// for back handling and for opening the landing screen.
		activity = (RegistrationActivity) getContext();

		emailET.setText(email);
		confirmNewPasswordTV.setOnClickListener(this);
		resendVerificationCodeTV.setOnClickListener(this);
		backBTN.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.confirmNewPasswordTV:
				submitNewPassword();
				break;
			case R.id.resendVerificationCodeTV:
				resendVerificationCode();
				break;
			case R.id.backBTN:
				// Back delegates to the activity's own back handling, so this button acts like the
				// system back key.
				activity.onBackPressed();
				break;
		}
	}


	/**
	 * EventBus chooses between the two onResponse methods by event type. On this screen only the
	 * resend path calls requestCode, and its reply is handled here with a toast and no navigation.
	 */
	@Subscribe
	public void onResponse(AuthApi.AuthEvent event)
	{
		ApiResponse2 apiResponse2 = event.parse(ApiResponse2.class);
		if (apiResponse2.success)
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.SUCCESS);
		}
		else
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.FAILED);
		}
	}


	@Subscribe
	public void onResponse(AuthApi.ResetPasswordEvent event)
	{
		ApiResponse2 apiResponse2 = event.parse(ApiResponse2.class);
		if (apiResponse2.success)
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.SUCCESS);
			activity.openLanding();
		}
		else
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.FAILED);
			// A refusal may carry only its message, with no field errors.
			if (!apiResponse2.hasErrors()) return;
			// The reply holds a single password error list, so it is shown under both the new and
			// the confirmation password fields.
			FieldErrors.showFieldError(verificationCodeET, apiResponse2.errors.verificationCode);
			FieldErrors.showFieldError(passwordET, apiResponse2.errors.password);
			FieldErrors.showFieldError(confirmPasswordET, apiResponse2.errors.password);
		}
	}
}
