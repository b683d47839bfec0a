/*
 * Shows the landing screens in a full-screen window. setupViews sets the decor view's system UI
 * flags, and navigateTo shows WelcomeFragment for any route and action. showLogin swaps in
 * LoginFragment when it is called directly.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.landing.LoginFragment;
import ph.obrobex.oneserve.silang.android.fragment.landing.WelcomeFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;

public class LandingActivity extends RouteActivity {
    public static final String TAG = LandingActivity.class
            .getName()
            .toString();

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    public void setupViews() {
        // The two flags are OR-ed into one value. LAYOUT_FULLSCREEN lays content out as if the
        // status bar were hidden, so views can draw beneath it.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public void showWelcome() {
        super.showFragment(WelcomeFragment.newInstance());
    }

    public void showLogin() {
        super.showFragment(LoginFragment.newInstance());
    }

    @Override
    public void navigateTo(String route, String action) {
        // Every route and action lands on the welcome fragment.
        showWelcome();
    }
}
