/*
 * Shows a start screen and, each time it resumes, requests the stored user's profile; the
 * ProfileEvent result decides where the host LandingActivity goes next. A successful result saves
 * the profile and a token and opens the main screen, while any failure sends the host to the login
 * screen. The fragment listens on the default EventBus only between onStart and onStop. Because
 * onResume comes after onStart, it is already subscribed when the request is sent.
 */
package ph.obrobex.oneserve.silang.android.fragment.landing;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {
    public static final String TAG = WelcomeFragment.class.getName();
    private LandingActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    public static WelcomeFragment newInstance() {
        WelcomeFragment f = new WelcomeFragment();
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
        activity = (LandingActivity) getHostActivity();
    }

    private void loadUserProfile() {
        AuthApi.create(getHostActivity()).loadProfile();
    }

    @Subscribe
    public void onResponse(AuthApi.ProfileEvent event) {

        ApiResponse2 result = event.parse(ApiResponse2.class);
        if (result.success) {
            UserStore.saveUser((UserProfile2) result.user);
            // Here the value stored under "authorization" is secondaryToken, not token as in the
            // login and sign-up handlers.
            UserStore.putString("authorization", result.secondaryToken);

            activity.openMain("main");
        } else {
            activity.showLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to this screen repeats the profile request and
        // the navigation that follows it.
        loadUserProfile();
    }
}
