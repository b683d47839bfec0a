/*
 * Presents a menu of civic actions inside MainActivity: news, an information page in a
 * WebViewDialog, and an ID application. The ID button starts ProfileRequests.validate(), and the
 * answer returns as a ProfileEvent on EventBus, handled only between onStart and onStop. A
 * successful check shows the returned profile in a CardDetailDialog; a failed one sends the user
 * to citizen registration. Both branches first show the server's message as a toast.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.CardDetailDialog;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.model.UserProfile;
import ph.obrobex.oneserve.silang.api.ProfileRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class MayorsActionFragment extends BaseFragment implements View.OnClickListener {

    //region Fields
    public static final String TAG = MayorsActionFragment.class.getName();

    //region Bindings
    @BindView(R.id.newsEventBTN)
    LinearLayout newsEventBTN;
    @BindView(R.id.createRequestBTN)
    LinearLayout createRequestBTN;
    @BindView(R.id.appointmentBTN)
    LinearLayout appointmentBTN;
    @BindView(R.id.applyForIdBTN)
    LinearLayout applyForIdBTN;
    @BindView(R.id.requestInfoBTN)
    LinearLayout requestInfoBTN;
    //endregion

    private MainActivity mainActivity;
    //endregion

    //region Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mayors_action;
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

    /**
     * Here the cast is applied to getContext(), and the result must be a MainActivity. Only three buttons
     * get click listeners.
     */
    @Override
    public void initViews() {
        mainActivity = (MainActivity) getContext();
        mainActivity.showTitle(getString(R.string.nav_action));

        newsEventBTN.setOnClickListener(this);
        applyForIdBTN.setOnClickListener(this);
        requestInfoBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newsEventBTN:
                mainActivity.showNews();
                break;
            case R.id.requestInfoBTN:
                // Opens a fixed web document in a dialog that belongs to the child fragment
                // manager.
                WebViewDialog.newInstance("https://docs.google.com/document/d/DOCUMENT_ID/edit").show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case R.id.applyForIdBTN:
                // Only starts the request; its outcome is handled in onResponse.
                ProfileRequests.newInstance(getContext()).validate();
                break;
            default:
        }
    }

    /**
     * The cast requires a successful response's data to be a UserProfile, or a ClassCastException
     * is thrown after the toast and before the dialog opens.
     */
    @Subscribe
    public void onResponse(ProfileRequests.ProfileEvent response) {
        ApiResponse2 result = response.parse(ApiResponse2.class);
        if (result.success) {
            ToastHelper.show(getActivity(), result.message, ToastHelper.MessageType.SUCCESS);
            CardDetailDialog.newInstance((UserProfile) result.data).show(getFragmentManager(), TAG);
        } else {
            ToastHelper.show(getActivity(), result.message, ToastHelper.MessageType.FAILED);
            mainActivity.showCitizenRegistration();
        }
    }
    //endregion

    //region Helper Methods
    public static MayorsActionFragment newInstance() {
        return new MayorsActionFragment();
    }
    //endregion
}
