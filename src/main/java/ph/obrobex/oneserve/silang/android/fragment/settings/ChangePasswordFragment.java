/*
 * Presents a change-password form inside SettingsActivity, with the stored user's name and avatar
 * above three password fields. initViews sets the title, fills the header from UserStore and
 * attaches a PasswordToggle to each field together with its own show button. A tap on the confirm
 * button reaches submit through onClick. The fragment is registered with the default EventBus only
 * between onStart and onStop.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.SettingsActivity;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.PasswordToggle;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ChangePasswordFragment.class.getName();

    private SettingsActivity activity;

    @BindView(R.id.oldPasswordET)
    EditText oldPasswordET;

    @BindView(R.id.showOldPasswordBTN)
    ImageView showOldPasswordBTN;

    @BindView(R.id.newPasswordET)
    EditText newPasswordET;

    @BindView(R.id.showNewPasswordBTN)
    ImageView showNewPasswordBTN;

    @BindView(R.id.confirmNewPasswordET)
    EditText confirmNewPasswordET;

    @BindView(R.id.showConfirmNewPasswordBTN)
    ImageView showConfirmNewPasswordBTN;

    @BindView(R.id.confirmBTN)
    View confirmBTN;

    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;

    @BindView(R.id.userNameTXT)
    TextView userNameTXT;


    public ChangePasswordFragment() {
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onStop, so events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Mirrors onStart() in reverse order: the EventBus call runs before super.onStop(), whereas onStart() calls
     * super first.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {

        // The host must be a SettingsActivity, or this cast throws ClassCastException.
        activity = (SettingsActivity)getActivity();
        activity.showTitle("Change Password");

        confirmBTN.setOnClickListener(this);
        // Requires a stored user whose info.data and avatar.data are non-null; a null anywhere
        // in these chains throws NullPointerException.
        userNameTXT.setText(UserStore.getUser().info.data.name);
        // Picasso shows placeholder_avatar while the image loads and again if the load fails.
        Picasso.with(getContext()).load(UserStore.getUser().avatar.data.fullPath).placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar).into(avatarCIV);

        // Each call passes one password field with its own show button, so each of the three
        // fields gets a separate toggle.
        PasswordToggle.attach(getContext(), oldPasswordET, showOldPasswordBTN);
        PasswordToggle.attach(getContext(), newPasswordET, showNewPasswordBTN);
        PasswordToggle.attach(getContext(), confirmNewPasswordET, showConfirmNewPasswordBTN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the confirm button is registered with this listener, so it is the only case
            // handled.
            case R.id.confirmBTN :
                submit();
                break;

            default:
                break;
        }
    }

    private void submit() {
    }
}
