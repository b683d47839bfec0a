/*
 * Shows one registration screen at a time inside a RouteActivity. navigateTo maps a screen code to
 * a fragment and hands it to showFragment. The header icon acts as a back button. The layout from
 * getLayoutId must contain mainIconIV and mainTitleTXT, because setupViews and showTitle use them.
 * The reset screen also needs an email, which it reads from the route arguments.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.landing.RegisterFragment;
import ph.obrobex.oneserve.silang.android.fragment.registration.ForgotPasswordFragment;
import ph.obrobex.oneserve.silang.android.fragment.registration.ResetPasswordFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;

/**
 * Hosts the sign-up, forgot-password and reset-password screens and picks one from the code passed
 * to navigateTo.
 */
public class RegistrationActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = RegistrationActivity.class.getName();

    @BindView(R.id.mainIconIV)
    View mainIconIV;
    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @Override
    public void showTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void navigateTo(String screenText, String screenCode) {
        // Codes not listed here, "default" among them, leave the current fragment in place. A null
        // screenCode makes the String switch throw NullPointerException.
        switch (screenCode) {
            case "signup":
                showSignup();
                break;
            case "forgot":
                showForgotPassword();
                break;
            case "reset":
                // The email comes from the route arguments under the key "email" and is passed on
                // unchanged to ResetPasswordFragment.newInstance.
                showResetPassword(getRouteArgs().getString("email"));
                break;
            case "default":
                break;
        }
    }

    public void showResetPassword(String email) {
        showFragment(ResetPasswordFragment.newInstance(email));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    public void setupViews() {
        mainIconIV.setOnClickListener(this);
    }

    public void showSignup() {
        showFragment(RegisterFragment.newInstance());
    }

    public void showForgotPassword() {
        showFragment(ForgotPasswordFragment.newInstance());
    }

    @Override
    public void onClick(View view) {
        // Only the header icon id is handled here, and it does the same as the system back button.
        switch (view.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
