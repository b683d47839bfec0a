/*
 * Shows an email and password form, sends the entered values to the sign-in call and handles the
 * result, which arrives later as an AuthEvent on the default EventBus. The fragment is subscribed
 * only between onStart and onStop, so a result that arrives while it is stopped is not handled
 * here. initViews stores the host activity and wires three click targets. onClick either starts
 * sign-in or asks the host to open registration in "forgot" or "signup" mode. On success the
 * profile and token are stored in UserStore before the host switches to the main screen.
 */
package ph.obrobex.oneserve.silang.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = LoginFragment.class.getName();

    public LandingActivity activity;

    @BindView(R.id.emailACTV) EditText emailACTV;
    @BindView(R.id.passwordET) EditText passwordET;

    @BindView(R.id.forgotPasswordTV) TextView forgotPasswordTV;
    @BindView(R.id.signUpBTN) TextView signUpBTN;
    @BindView(R.id.loginTV) TextView loginTV;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart pairs with unregistering in onStop. EventBus rejects a second
        // register of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The cast assumes the host is always a LandingActivity, and any other host throws
        // ClassCastException here. onClick and onResponse use this field, so they depend on
        // initViews having run first.
        activity = (LandingActivity) getHostActivity();

        forgotPasswordTV.setOnClickListener(this);
        signUpBTN.setOnClickListener(this);
        loginTV.setOnClickListener(this);
    }

    private void doLogin()
    {
        // Both fields are read as raw text with no trimming or local checks, so empty input is
        // sent as it is. The outcome comes back through onResponse, not as a return value.
        AuthApi.create(getHostActivity()).signIn(emailACTV.getText().toString(),
                passwordET.getText().toString());
    }

    @Override
    public void onClick(View view) {

        // Any view id not listed falls through and does nothing. Only the three views wired in
        // initViews reach this method.
        switch (view.getId()) {
            case R.id.loginTV:
                doLogin();
                break;
            case R.id.forgotPasswordTV:
                // Both registration cases pass an empty first argument; only the second argument
                // tells the host which flow to open.
                activity.openRegistration("", "forgot");
                break;
                case R.id.signUpBTN:
                activity.openRegistration("", "signup");
                break;
        }
    }

    public static LoginFragment newInstance()
    {
        LoginFragment f = new LoginFragment();
        return f;
    }

    @Subscribe
    public void onResponse(AuthApi.AuthEvent event) {

        ApiResponse2 result = event.parse(ApiResponse2.class);
        // On failure nothing is saved and the screen stays as it is; only the server's message is
        // shown.
        if(result.success)
        {
            UserStore.saveUser((UserProfile2) result.user);
            // The token is stored under the key "authorization", the same key the sign-up and
            // welcome handlers write, so each later save overwrites the one before.
            UserStore.putString("authorization", result.token);

            activity.openMain("main");
            ToastHelper.show(getContext(), result.message, ToastHelper.MessageType.SUCCESS);
        }
        else
        {
            ToastHelper.show(getContext(), result.message, ToastHelper.MessageType.FAILED);
        }
    }
}
