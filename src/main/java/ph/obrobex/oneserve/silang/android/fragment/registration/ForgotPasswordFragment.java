/*
 * Lets the user ask for a password-reset code by email. Tapping requestEmailTV sends the typed
 * address through AuthApi, and the reply arrives later as an AuthEvent on EventBus, which this
 * fragment receives only while it is started. On success it shows the server message and asks
 * RegistrationActivity to open registration with that email in "reset" mode. On failure it only
 * shows the message.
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
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener
{
	public static final String TAG = ForgotPasswordFragment.class.getName();
	private RegistrationActivity activity;

	@BindView(R.id.emailET)
	EditText emailET;

	@BindView(R.id.requestEmailTV)
	TextView requestEmailTV;


	public static ForgotPasswordFragment newInstance()
	{
		ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
		return forgotPasswordFragment;
	}


	private void requestPasswordReset()
	{
		// The address is read at the moment of the tap, so edits made afterwards do not change the
		// request already sent.
		AuthApi.create(getContext())
				.requestCode(emailET.getText().toString());
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_forgot_password;
	}


	@Override
	public void onStart()
	{
		super.onStart();
		// EventBus delivers to onResponse only between this register and the unregister in onStop().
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
		// getContext() is the host activity here, so this cast requires the fragment to sit in a
		// RegistrationActivity.
		activity = (RegistrationActivity) getContext();
		requestEmailTV.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.requestEmailTV:
				requestPasswordReset();
				break;
		}
	}


	@Subscribe
	public void onResponse(AuthApi.AuthEvent event)
	{
		ApiResponse2 apiResponse2 = event.parse(ApiResponse2.class);
		if (apiResponse2.success)
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.SUCCESS);
			// The email is read from the field again when the reply arrives, so it reflects any
			// edit made while the request was pending.
			activity.openRegistration(emailET.getText().toString(), "reset");
		}
		else
		{
			ToastHelper.show(getActivity(), apiResponse2.message, ToastHelper.MessageType.FAILED);
		}
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Setting the title in onResume rather than initViews re-applies it each time the fragment
		// returns to the foreground.
		activity.showTitle("Forgot Password");
	}
}
