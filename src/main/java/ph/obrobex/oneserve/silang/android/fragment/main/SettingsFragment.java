/*
 * Shows the signed-in user's account fields as an editable list, with sign-out and about buttons
 * and an optional raffle id row. initViews() reads the stored user from UserStore, turns it into
 * rows with buildSettingItems() and gives them to SettingsListViewAdapter. Tapping a row opens
 * EditProfileDialog for that item. While started, the fragment receives AvatarEvent, and each
 * successful response rebuilds the rows from the returned profile.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.SettingsListViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.EditProfileDialog;
import ph.obrobex.oneserve.silang.android.dialog.LogoutDialog;
import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.model.item.RequestItem;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.api.AvatarRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, SettingsListViewAdapter.OnSettingsClickListener {

    public static final String TAG = SettingsFragment.class.getName();

    /**
     * These fields are filled by SettingsFragment_ViewBinding from the layout ids and set back to
     * null by its unbind(), so they are usable only while the view is bound.
     */
    @BindView(R.id.settingsEHLV) ExpandableHeightListView settingsEHLV;
    @BindView(R.id.signOutBTN) TextView signOutBTN;
    @BindView(R.id.aboutBTN) TextView aboutBTN;
    @BindView(R.id.raffle_id) TextView raffle_id;
    @BindView(R.id.raffleLL) View raffleLL;

    private MainActivity mainActivity;
    /**
     * Created in setUpList() during initViews(); onResponse() writes to it, so an AvatarEvent must
     * not arrive before initViews() has run.
     */
    private SettingsListViewAdapter settingsAdapter;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public void onSettingsSelected(RequestItem setting) {
        // Showing the dialog through the child fragment manager ties it to this fragment's
        // lifecycle.
        EditProfileDialog.newInstance(setting).show(getChildFragmentManager(), EditProfileDialog.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * Registration here is paired with unregistration in onStop(); EventBus holds a reference to
     * registered subscribers, so an unpaired register keeps delivering AvatarEvent to this
     * fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop(), the reverse of the order used in onStart().
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The object from getContext() must be a MainActivity or this cast throws ClassCastException.
        mainActivity = (MainActivity)getContext();
        mainActivity.showTitle(getString(R.string.title_settings));
        signOutBTN.setOnClickListener(this);
        aboutBTN.setOnClickListener(this);

        setUpList();

        Log.e("Items", ">>>"+new Gson().toJson(UserStore.getUser()));
        // The raffle row is shown whenever raffleId is non-null, even if it is empty. GONE removes
        // the row from the layout instead of leaving a blank gap.
        if(UserStore.getUser().raffleId != null){
            raffleLL.setVisibility(View.VISIBLE);
            raffle_id.setText(UserStore.getUser().raffleId);
        } else {
            raffleLL.setVisibility(View.GONE);
        }
    }

    private void setUpList(){
        settingsAdapter = new SettingsListViewAdapter(getContext());
        settingsAdapter.setListener(this);
        settingsAdapter.setItems(buildSettingItems(UserStore.getUser()));
        settingsEHLV.setAdapter(settingsAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only signOutBTN and aboutBTN get this listener, in initViews().
        switch (v.getId()){
            case R.id.signOutBTN:
                LogoutDialog.newInstance().show(getChildFragmentManager(), LogoutDialog.TAG);
                break;
            case R.id.aboutBTN:
                mainActivity.openSettings("about");
                break;
            default:
                break;
        }
    }

    /**
     * On success, response.data is cast to UserProfile2, so it must hold one or a
     * ClassCastException follows. On failure, the list keeps its current rows.
     */
    @Subscribe
    public void onResponse(AvatarRequests.AvatarEvent event){
        ApiResponse2 response = event.parse(ApiResponse2.class);
        if(response.success){
            settingsAdapter.setItems(buildSettingItems((UserProfile2) response.data));
        }
    }

    /**
     * Returns five rows with ids 1 to 5 in a fixed order: first name, last name, user name, email
     * and password. Each row has a label, the current value and the ParamKeys key for that field.
     * profile must be non-null, and when profile.info is set, info.data must be too.
     */
    private List<RequestItem> buildSettingItems(UserProfile2 profile){

        List<RequestItem> settings = new ArrayList<>();
        String firstName = "", lastName = "";
        // Without info, first and last name stay empty strings rather than null.
        if(profile.info != null){
            firstName = profile.info.data.firstName;
            lastName = profile.info.data.lastName;
        }
        settings.add(new RequestItem(1,getString(R.string.settings_firstname),firstName, ParamKeys.KEY_FIRST_NAME));
        settings.add(new RequestItem(2,getString(R.string.settings_lastname),lastName, ParamKeys.KEY_LAST_NAME));
        // Username and email are copied as they are, so a null in the profile gives a null value
        // in its row.
        settings.add(new RequestItem(3,getString(R.string.settings_user_name),profile.username, ParamKeys.KEY_USERNAME));
        settings.add(new RequestItem(4,getString(R.string.settings_email),profile.email, ParamKeys.KEY_EMAIL));
        // The password row shows a fixed mask, not a value from the profile.
        settings.add(new RequestItem(5,getString(R.string.settings_password),"*******", ParamKeys.KEY_PASSWORD));

        return settings;
    }
}
