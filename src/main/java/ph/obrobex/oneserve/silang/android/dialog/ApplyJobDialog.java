/*
 * Shows a job application form prefilled from the stored user and submits it through FeedLoader.
 * newInstance must be used so the listener and job id are set before the dialog shows. The reply
 * arrives later as an EventBus event, which is received only between onStart and onStop.
 * onResponse toasts the server message, and on success notifies the listener and closes the
 * dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class ApplyJobDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = ApplyJobDialog.class.getName();

    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.contactET)
    EditText contactET;

    @BindView(R.id.applyBTN)
    View applyBTN;
    @BindView(R.id.exitBTN)
    View exitBTN;

    private OnApplyListener callback;
    /**
     * Sent with the form to identify the job; set by newInstance.
     */
    int jobId;

    public static ApplyJobDialog newInstance(OnApplyListener listener, int jobId) {
        ApplyJobDialog dialog = new ApplyJobDialog();
        dialog.callback = listener;
        dialog.jobId = jobId;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_apply_job;
    }

    @Override
    public void initViews() {
        // Prefills the form from the stored user. The user, info and data must all be
        // present.
        emailET.setText(UserStore.getUser().email);
        nameET.setText(UserStore.getUser().info.data.name);
        contactET.setText(UserStore.getUser().info.data.contactNumber);

        exitBTN.setOnClickListener(this);
        applyBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for events before setupDialog so onResponse can receive replies. onStop()
        // unregisters before calling super.
        EventBus.getDefault().register(this);
        setupDialog();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyBTN : {
                // The request returns nothing here; its outcome comes back as an ApplyCallback
                // event handled by onResponse.
                FeedLoader.create(getContext()).applyForJob(emailET.getText().toString(), nameET.getText().toString(), contactET.getText().toString(), jobId);
                break;
            }

            case R.id.exitBTN : {
                dismiss();
                break;
            }
        }
    }

    @Subscribe
    public void onResponse(FeedLoader.ApplyCallback response) {
        // The success flag and message of the parsed reply decide which toast appears.
        ApiResponse2 apiResponse = response.parse(ApiResponse2.class);
        if (apiResponse.success) {
            ToastHelper.show(getActivity(), apiResponse.message, ToastHelper.MessageType.SUCCESS);
            // Without a callback, the success toast still shows but the dialog stays open.
            if (callback != null) {
                callback.onApplied();
                dismiss();
            }
        } else {
            ToastHelper.show(getActivity(), apiResponse.message, ToastHelper.MessageType.FAILED);
        }
    }

    public interface OnApplyListener {
        void onApplied();
    }
}
