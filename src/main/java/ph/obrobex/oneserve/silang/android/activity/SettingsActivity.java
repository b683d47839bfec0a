/*
 * Shows one settings screen at a time inside a RouteActivity. navigateTo maps the codes "edit",
 * "password" and "about" to fragments passed to showFragment. The header icon acts as a back
 * button. showTitle writes to the bound title view, and setupViews attaches the click handler.
 * Both need the views found in the layout from getLayoutId.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.settings.AboutFragment;
import ph.obrobex.oneserve.silang.android.fragment.settings.ChangePasswordFragment;
import ph.obrobex.oneserve.silang.android.fragment.settings.EditProfileFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;

/**
 * Hosts the edit-profile, change-password and about screens and picks one from the code passed to
 * navigateTo.
 */
public class SettingsActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = SettingsActivity.class.getName();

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
        // Any other code, "default" among them, changes nothing. A null screenCode makes the
        // String switch throw NullPointerException.
        switch (screenCode) {
            case "edit":
                showEditProfile();
                break;
            case "password":
                showChangePassword();
                break;
            case "about":
                showAbout();
                break;
            case "default":
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupViews() {
        // The activity itself is the listener, so icon taps arrive at onClick below.
        mainIconIV.setOnClickListener(this);
    }

    public void showChangePassword() {
        showFragment(ChangePasswordFragment.newInstance());
    }

    public void showEditProfile() {
        showFragment(EditProfileFragment.newInstance());
    }

    public void showAbout() {
        showFragment(AboutFragment.newInstance());
    }

    @Override
    public void onClick(View view) {
        // Only the header icon id is handled; it behaves like the system back button.
        switch (view.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
