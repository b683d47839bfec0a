/*
 * Edit-profile screen in SettingsActivity that fills its form from the stored user, lets the user
 * pick a new avatar image and routes country entry to a picker. initViews populates the fields
 * from UserStore.getUser, sets the title and registers click handlers. setupCountryField then
 * blocks the keyboard on the country field, so both focus and click lead to openCountryPicker.
 * Tapping the avatar or its label opens an ImagePickerDialog with this fragment as callback, and
 * onImagePicked keeps the chosen file in avatarFile and previews it. EventBus registration spans
 * onStart to onStop.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.SettingsActivity;
import ph.obrobex.oneserve.silang.android.dialog.ImagePickerDialog;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class EditProfileFragment extends BaseFragment implements View.OnClickListener, ImagePickerDialog.ImagePickerCallback {

    public static final String TAG = EditProfileFragment.class.getName();

    @BindView(R.id.nameET) EditText nameET;
    @BindView(R.id.street_addressET) EditText street_addressET;
    @BindView(R.id.cityET) EditText cityET;
    @BindView(R.id.stateET) EditText stateET;
    @BindView(R.id.countryTXT) TextView countryTXT;
    @BindView(R.id.usernameET) EditText usernameET;
    @BindView(R.id.emailET) EditText emailET;
    @BindView(R.id.contactET) EditText contactET;
    @BindView(R.id.passwordET) EditText passwordET;
    @BindView(R.id.showPasswordBTN) ImageView showPasswordBTN;
    @BindView(R.id.maleRBTN) RadioButton maleRBTN;
    @BindView(R.id.femaleRBTN) RadioButton femaleRBTN;
    @BindView(R.id.saveBTN) View saveBTN;
    @BindView(R.id.avatarCIV) ImageView avatarCIV;
    @BindView(R.id.changeAvatarTXT) View changeAvatarTXT;

    @BindView(R.id.scrollView) ScrollView scrollView;

    private SettingsActivity activity;

    /**
     * Holds the last file chosen through onImagePicked, and stays null until an image is picked.
     */
    File avatarFile;

    public EditProfileFragment() {
    }

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * Requires profile.info.data and profile.avatar.data to be non-null.
     */
    private void populateProfile(UserProfile2 profile) {

        nameET.setText(profile.info.data.name);
        emailET.setText(profile.email);
        usernameET.setText(profile.username);

        // A missing gender defaults to "male" and is written back into the given profile object.
        // For example, with gender null, the male button ends up checked.
        if(profile.info.data.gender == null)
            profile.info.data.gender = "male";

        // Exactly one button is checked only for "male" or "female". Any other value, such as
        // "other", leaves both unchecked.
        maleRBTN.setChecked(profile.info.data.gender.equals("male"));
        femaleRBTN.setChecked(profile.info.data.gender.equals("female"));

        if(profile.info != null) {
            contactET.setText(profile.info.data.contactNumber);
        }

        // Loads the remote avatar by fullPath, with placeholder_avatar shown while loading and on
        // failure. onImagePicked later replaces it with a local file.
        Picasso.with(getContext()).load(profile.avatar.data.fullPath).placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar).into(avatarCIV);
    }

    private void setupCountryField() {

        // No keyboard for the country field; gaining focus opens the picker instead.
        countryTXT.setInputType(InputType.TYPE_NULL);

        // Focus can arrive without a click, for example by moving between fields, so the picker is
        // opened on focus as well.
        countryTXT.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the picker; losing focus does nothing.
                if(hasFocus)
                    openCountryPicker();
            }
        });

    }

    private void openCountryPicker() {

    }

    @Override
    public void onImagePicked(File file) {
        this.avatarFile = file;
        // Loads straight from the local file with no placeholder, replacing the avatar shown
        // before.
        Picasso.with(getContext()).load(file).into(avatarCIV);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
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

        activity = (SettingsActivity)getActivity();

        // The stored user must exist and carry info.data and avatar.data, or populateProfile
        // throws NullPointerException.
        populateProfile(UserStore.getUser());
        activity.showTitle("Edit Profile");

        saveBTN.setOnClickListener(this);
        changeAvatarTXT.setOnClickListener(this);
        avatarCIV.setOnClickListener(this);
        // countryTXT is handled both by this click listener and by the focus listener set in
        // setupCountryField.
        countryTXT.setOnClickListener(this);

        setupCountryField();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.saveBTN :
                saveProfile();
                break;

            case R.id.avatarCIV :
            // Both the avatar image and its label open the same picker, and this fragment receives
            // the result through onImagePicked.
            case R.id.changeAvatarTXT :
                ImagePickerDialog.newInstance("Change Avatar", true, this).show(getChildFragmentManager(), ImagePickerDialog.TAG);
                break;

            case R.id.countryTXT :
                // Clears any error shown on the field before the picker opens.
                countryTXT.setError(null);
                openCountryPicker();
                break;

            default:
                break;
        }
    }

    private void saveProfile() {
    }
}
