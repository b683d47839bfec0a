/*
 * Collects name, contact, email and two password fields, sends them to the sign-up call, and
 * handles the SignUpEvent result delivered over the default EventBus while the fragment is
 * started. initViews casts the host to RegistrationActivity, sets its title and wires the sign-up,
 * terms and privacy views. The terms and privacy views each open a TermsDialog with a fixed
 * address. A successful result stores the profile and token and moves the host to the main screen.
 * On failure the server's message is shown and, when the response carries field errors, each
 * matching input is marked.
 */
package ph.obrobex.oneserve.silang.android.fragment.landing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.RegistrationActivity;
import ph.obrobex.oneserve.silang.android.dialog.TermsDialog;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.api.form.FieldErrors;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = RegisterFragment.class.getName();

    @BindView(R.id.firstNameET) EditText firstNameET;
    @BindView(R.id.lastNameET) EditText lastNameET;
    @BindView(R.id.contactET) EditText contactET;
    @BindView(R.id.emailET) EditText emailET;
    @BindView(R.id.passwordET) EditText passwordET;
    @BindView(R.id.confirmPasswordET) EditText confirmPasswordET;

    @BindView(R.id.signUpTV) TextView signUpTV;
    @BindView(R.id.termsBTN) TextView termsBTN;
    @BindView(R.id.privacyBTN) TextView privacyBTN;

    public RegistrationActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signup;
    }

    public static RegisterFragment newInstance()
    {
        RegisterFragment f = new RegisterFragment();
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The cast requires the host to be a RegistrationActivity. onResponse uses this field, so
        // it depends on initViews having run first.
        activity = (RegistrationActivity)getHostActivity();
        activity.showTitle("Sign up");

        signUpTV.setOnClickListener(this);
        termsBTN.setOnClickListener(this);
        privacyBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.termsBTN:

                // The dialog is added through this fragment's FragmentManager, with the fragment's
                // TAG as its tag.
                TermsDialog.newInstance("http://privacypolicy.technology/matu.php").show(getFragmentManager(), TAG);

                break;
            case R.id.privacyBTN:

                TermsDialog.newInstance("http://privacypolicy.technology/kpp.php").show(getFragmentManager(), TAG);

                break;
            case R.id.signUpTV:
                doSignUp();
                break;

        }
    }

    private void doSignUp()
    {
        // All six values are sent exactly as entered. The two password fields are not compared
        // with each other in this fragment.
        AuthApi.create(getHostActivity()).signUp(firstNameET.getText().toString(),
                lastNameET.getText().toString(),
                contactET.getText().toString(),
                emailET.getText().toString(),
                passwordET.getText().toString(),
                confirmPasswordET.getText().toString());
    }

    @Subscribe
    public void onResponse(AuthApi.SignUpEvent event) {

        ApiResponse2 result = event.parse(ApiResponse2.class);
        if(result.success)
        {
            UserStore.saveUser((UserProfile2) result.user);
            UserStore.putString("authorization", result.token);

            activity.openMain("main");
            ToastHelper.show(getContext(), result.message, ToastHelper.MessageType.SUCCESS);
        }
        else
        {
            ToastHelper.show(getContext(), result.message, ToastHelper.MessageType.FAILED);
            // The failure toast is shown whether or not errors are present. hasErrors only decides
            // whether the per-field markers are applied.
            if(result.hasErrors())
            {
                // Five inputs can receive a marker; confirmPasswordET gets none here.
                FieldErrors.showFieldError(emailET, result.errors.email);
                FieldErrors.showFieldError(firstNameET, result.errors.firstName);
                FieldErrors.showFieldError(lastNameET, result.errors.lastName);
                FieldErrors.showFieldError(contactET, result.errors.contactNumber);
                FieldErrors.showFieldError(passwordET, result.errors.password);
            }
        }
    }
}
