/*
 * Fetches one service record, id 7, and shows its title and HTML body inside the hosting
 * AssessorActivity. initViews starts the request, and the answer arrives later as a
 * ServiceDetailRequests.StatusEvent on EventBus. The fragment is registered for that event only
 * between onStart and onStop, so onResponse runs only in that window. On success the title goes to
 * both the activity and requirementTXT, and the HTML content goes to the web view; on failure a
 * toast is shown and the whole activity closes.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.api.ServiceDetailRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class CitizenCardFragment extends BaseFragment
{

    public static final String TAG = CitizenCardFragment.class.getName();

    public static CitizenCardFragment newInstance() {
        return new CitizenCardFragment();
    }

    @BindView(R.id.requirementTXT) TextView requirementTXT;
    @BindView(R.id.requirementWV) WrapContentWebView requirementWV;

    private Service card;
    /**
     * Set in initViews and read in onResponse, so it must be assigned before the response event
     * can arrive.
     */
    private AssessorActivity assessorActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_requirement;
    }

    // Subscribes to response events
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    // Unsubscribes from response events
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // AssessorActivity.
        assessorActivity = (AssessorActivity) getActivity();
        // Load Citizen ID Information
        ServiceDetailRequests.newInstance(getContext()).fetchServiceInfo(7);
    }

    @Subscribe
    public void onResponse(ServiceDetailRequests.StatusEvent event) {
        ApiResponse2 response2 = event.parse(ApiResponse2.class);
        if (response2.success) {
            // The payload is cast to Service, and card.info.data.content is then read through
            // three levels.
            card = (Service) response2.data;
            assessorActivity.showTitle(card.title);
            requirementTXT.setText(card.title);
            // The null base URL means relative links in the HTML have no site to resolve against,
            // and the null history URL adds no history entry.
            requirementWV.loadDataWithBaseURL(null, card.info.data.content, "text/html", "utf-8", null);
        }
        else {
            ToastHelper.show(getActivity(), "Service unavailable.", ToastHelper.MessageType.FAILED );
            // finish() closes the hosting activity, not only this fragment.
            assessorActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
