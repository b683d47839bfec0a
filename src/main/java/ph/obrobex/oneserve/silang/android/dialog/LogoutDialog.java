/*
 * Asks the user to confirm sign-out. Cancel dismisses the dialog, and continue calls signOut on a
 * new AuthApi. The reply is handled in onResponse, which EventBus reaches only while the dialog is
 * registered between onStart and onStop. Either reply clears UserStore, shows the response message
 * as a toast and calls openLanding on the hosting RouteActivity. Only success also finishes that
 * activity.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;

public class LogoutDialog extends BaseDialog
        implements View.OnClickListener {

    public static final String TAG = LogoutDialog.class.getName();

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    @BindView(R.id.continueTV)
    TextView continueTV;

    @BindView(R.id.cancelTV)
    TextView cancelTV;

    /**
     * Nothing is returned here; the outcome is handled in onResponse once an AuthApi.AuthEvent is
     * posted.
     */
    private void logout() {

        AuthApi.create(getContext())
                .signOut();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public void initViews() {
        // Both labels share this listener, and onClick tells them apart by view id.
        continueTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width, height wrapping the content
        setLayoutSize(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        // This must stay paired with the unregister in onStop(), because registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop() means an AuthEvent posted after the dialog stops is
        // not delivered to this instance.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public void onClick(View view) {

        // cancelTV dismisses the dialog, while continueTV only starts sign-out and leaves the
        // dialog showing.
        switch (view.getId()) {

            case R.id.cancelTV:
                dismiss();

                break;

                case R.id.continueTV:
                    logout();

                    break;
        }
    }

    /**
     * Both outcomes clear the stored user and call openLanding, but only success also finishes the
     * activity. The casts throw ClassCastException unless getContext() returns a RouteActivity.
     */
    @Subscribe
    public void onResponse(AuthApi.AuthEvent event) {

        // Parsed before branching because both branches show response.message.
        ApiResponse response = event.parse(ApiResponse.class);

        if (event.isSuccess()) {

            // On success the store is cleared before openLanding runs; in the failure branch it is
            // cleared only after openLanding.
            UserStore.clear();

            ((RouteActivity) getContext()).openLanding();

            ((RouteActivity) getContext()).finish();

            ToastHelper.show(getActivity(),
                    response.message,
                    ToastHelper.MessageType.SUCCESS);

        } else {

            ToastHelper.show(getActivity(),
                    response.message,
                    ToastHelper.MessageType.FAILED);

            ((RouteActivity) getContext()).openLanding();

            UserStore.clear();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }
}
