/*
 * Lets a user edit one profile field, chosen by the RequestItem passed to newInstance, or change
 * the password. initViews restores the item if needed, and populateForm sets up the form by
 * item.id. The save button calls submitChanges, which hides the keyboard and sends an
 * AvatarRequests call. The reply arrives as an AvatarEvent on EventBus, and onResponse handles it
 * only between onStart, where the dialog registers, and onStop, where it unregisters.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;
import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.model.item.RequestItem;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.api.AvatarRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.KeyboardUtils;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.api.form.FieldErrors;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class EditProfileDialog extends BaseDialog implements View.OnClickListener{

    public static final String TAG = EditProfileDialog.class.getName();

    @BindView(R.id.saveBTN)
    TextView saveBTN;

    @BindView(R.id.backBTN)
    ImageView backBTN;

    @BindView(R.id.contentET)
    EditText contentET;

    @BindView(R.id.passwordET)
    EditText passwordET;

    @BindView(R.id.confirmPasswordET)
    EditText confirmPasswordET;

    @BindView(R.id.titleTXT)
    TextView titleTXT;

    private RequestItem item;
    /**
     * item lives in this field and in the arguments, where a re-created dialog finds it;
     * populateForm and submitChanges both read it, so the dialog must be built here.
     */
    public static EditProfileDialog newInstance(RequestItem item){
        EditProfileDialog dialog = new EditProfileDialog();
        dialog.item = item;
        KeptArguments.keep(dialog, "item", item);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_profile;
    }

    @Override
    public void initViews() {
        saveBTN.setOnClickListener(this);
        backBTN.setOnClickListener(this);
        // item is null here when the dialog was re-created through its no-argument constructor
        // instead of newInstance, so it is read back from the kept arguments under the same "item"
        // key.
        if (item == null) item = KeptArguments.kept(this, "item", RequestItem.class);

        populateForm();
    }

    /**
     * The title and hint are reset and both password inputs are hidden first, so only type 5 shows
     * them. An id outside 1 to 5 leaves the editor empty with just the generic hint.
     */
    private void populateForm(){
        titleTXT.setText(item.title);
        contentET.setHint("Enter " + item.title);

        passwordET.setVisibility(View.GONE);
        confirmPasswordET.setVisibility(View.GONE);

        switch (item.id){
            case 1:
                // Types 1 to 4 prefill the current value from item.code and put the cursor after
                // its last character; with item.code "abcd" the selection goes to 4.
                contentET.setText(item.code);
                contentET.setSelection(contentET.getText().length());
                contentET.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;

            case 2:
                contentET.setText(item.code);
                contentET.setSelection(contentET.getText().length());
                contentET.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;

            case 3:
                contentET.setText(item.code);
                contentET.setSelection(contentET.getText().length());
                contentET.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;

            case 4:
                contentET.setText(item.code);
                contentET.setSelection(contentET.getText().length());
                // Type 4 differs only in asking the keyboard for an email variation instead of
                // capitalised words.
                contentET.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;

            // password change: old password plus new password and its confirmation
            case 5:
                // Type 5 starts empty: contentET becomes the masked old-password input, and the
                // two extra inputs take the new password and its confirmation.
                contentET.setHint("Enter Old " + item.title);
                contentET.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                contentET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                contentET.setSelection(contentET.getText().length());
                passwordET.setVisibility(View.VISIBLE);
                confirmPasswordET.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void submitChanges(){
        // The cast requires the host activity to be a RouteActivity; any other host throws
        // ClassCastException here.
        KeyboardUtils.hideKeyboard((RouteActivity) getActivity());

        // Type 5 calls changePassword with the three password values. Every other type calls
        // editField with the field key, its title, the new value and the stored authorization.
        // Both results come back to onResponse as an AvatarEvent.
        if(item.id != 5)
            AvatarRequests.newInstance(getActivity())
                    .editField()
                    .setAuthToken(UserStore.getString("authorization"))
                    .addPart(ParamKeys.KEY_FIELD, item.detail)
                    .addPart(ParamKeys.KEY_NICE_FIELD, item.title)
                    .addPart(ParamKeys.KEY_VALUE, contentET.getText().toString())
                    .showLoading("Updating " + item.title + "...")
                    .execute();
        else
            AvatarRequests.newInstance(getActivity())
                    .changePassword()
                    .addPart(ParamKeys.KEY_CURRENT_PASSWORD, contentET.getText().toString())
                    .addPart(ParamKeys.KEY_PASSWORD, passwordET.getText().toString())
                    .addPart(ParamKeys.KEY_PASSWORD_CONFIRMATION, confirmPasswordET.getText().toString())
                    .showLoading("Updating " + item.title + "...")
                    .execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here is balanced by unregistering in onStop, so a reply posted while the
        // dialog is stopped is not received. Any AvatarEvent posted while registered reaches
        // onResponse, whichever request produced it.
        EventBus.getDefault().register(this);

        bindViews();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBTN: dismiss(); break;

            case R.id.saveBTN: submitChanges(); break;
        }
    }

    @Subscribe
    public void onResponse(AvatarRequests.AvatarEvent event){
        ApiResponse2 response = event.parse(ApiResponse2.class);

        // On success the returned data must be a UserProfile2, which is stored as the current
        // user. The dialog is then dismissed, and the server message is shown as a success toast.
        if(response.success){
            UserStore.saveUser((UserProfile2) response.data);
            dismiss();

            ToastHelper.show(getContext(), response.message, ToastHelper.MessageType.SUCCESS);
        }
        else {
            ToastHelper.show(getContext(), response.message, ToastHelper.MessageType.FAILED);

            // Only errors.value is shown, and always on contentET, including for type 5.
            if (response.hasErrors())
                FieldErrors.showFieldError(contentET, response.errors.value);
        }
    }
}
