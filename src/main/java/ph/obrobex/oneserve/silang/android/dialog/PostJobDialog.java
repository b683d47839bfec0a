/*
 * Shows contact details fetched from the server and lets the user email or phone them. initViews
 * starts FeedLoader.fetchContactInfo, and onResponse takes the resulting FeedLoader.InfoCallback
 * event from EventBus and fills the four text views. onResponse is only reached while the dialog
 * is registered, which is from onStart to onStop. The email, mobile and landline texts are
 * underlined and clickable. They stay disabled until Dexter reports the CALL_PHONE permission as
 * granted, and each click then launches an intent built from the current text of the view.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.ContactInfo;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class PostJobDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Log tag used by onResponse.
     */
    public static final String TAG = PostJobDialog.class.getName();

    @BindView(R.id.exitBTN) TextView exitBTN;

    /**
     * onResponse fills these. The text of the email, cel and tel views is also what the click
     * handlers send, so before a successful response they send whatever text the layout gives
     * them.
     */
    @BindView(R.id.emailTXT) TextView emailTXT;
    @BindView(R.id.celTXT) TextView celTXT;
    @BindView(R.id.telTXT) TextView telTXT;
    @BindView(R.id.addressTXT) TextView addressTXT;

    public static PostJobDialog newInstance() {
        return new PostJobDialog();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_post_job;
    }

    @Override public void initViews() {
        FeedLoader feedLoader = FeedLoader.create(getContext());
        feedLoader.fetchContactInfo();

        // OR-ing keeps the existing paint flags and only adds the underline. addressTXT gets no
        // underline and no listener, so it is display-only.
        emailTXT.setPaintFlags(emailTXT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        celTXT.setPaintFlags(celTXT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        telTXT.setPaintFlags(telTXT.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // One listener, the dialog itself, handles all four views and tells them apart by id in
        // onClick.
        emailTXT.setOnClickListener(this);
        celTXT.setOnClickListener(this);
        telTXT.setOnClickListener(this);

        // Contact links stay disabled until the call permission is granted.
        emailTXT.setEnabled(false);
        celTXT.setEnabled(false);
        telTXT.setEnabled(false);

        exitBTN.setOnClickListener(this);

        // The denied and rationale callbacks do nothing, so after a denial all three links stay
        // disabled for this dialog instance, email included.
        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
            @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                emailTXT.setEnabled(true);
                celTXT.setEnabled(true);
                telTXT.setEnabled(true);
            }

            @Override public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
        }).check();
    }

    @Override public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop(). EventBus throws if the same subscriber is
        // registered twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setupDialog();
    }

    @Override public void onStop() {
        // Unregistering before super.onStop() means no contact-info event is delivered to a
        // stopped dialog.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {

            case R.id.exitBTN:
                dismiss();
                break;

            case R.id.emailTXT:
                Intent doEmail = new Intent(Intent.ACTION_VIEW);
                doEmail.setData(Uri.parse("mailto:?subject=" + "" +
                        "&body=" + "" + "&to=" + emailTXT.getText().toString()));
                startActivity(doEmail);
                break;

            case R.id.celTXT:
                // ACTION_CALL places the call directly instead of opening the dialer, and it needs
                // CALL_PHONE, which is why these links wait for that grant.
                Intent doCel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + celTXT.getText().toString()));
                startActivity(doCel);
                break;

            case R.id.telTXT:
                Intent doTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telTXT.getText().toString()));
                startActivity(doTel);
                break;
        }
    }

    /**
     * The data is cast to ContactInfo field by field, so data of another type throws
     * ClassCastException. On success the whole payload is logged as JSON and each field is logged
     * again. On failure the server message is shown in a toast and the views keep their old text.
     */
    @Subscribe public void onResponse(FeedLoader.InfoCallback infoCallback) {
        ApiResponse2 response = infoCallback.parse(ApiResponse2.class);
        if (response.success) {
            emailTXT.setText(((ContactInfo) response.data).email);
            Log.d(TAG, "onResponse: " + new Gson().toJson(response.data));
            telTXT.setText(((ContactInfo) response.data).phoneNumber);
            Log.d(TAG, "onResponse: " + (((ContactInfo) response.data).phoneNumber));
            celTXT.setText(((ContactInfo) response.data).contactNumber);
            Log.d(TAG, "onResponse: " + (((ContactInfo) response.data).contactNumber));
            addressTXT.setText(((ContactInfo) response.data).address);
            Log.d(TAG, "onResponse: " + (((ContactInfo) response.data).address));
        } else {
            ToastHelper.show(getActivity(), response.message, ToastHelper.MessageType.FAILED);
        }
    }
}
