/*
 * Shows one service request's status to an assessor and keeps it current. newInstance stores the
 * request; initViews sets up the list adapter and draws that stored copy; onResume and each
 * swipe-to-refresh ask SurveyApi to reload it by id. The reply comes back as an EventBus
 * TrackEvent, which is received only between onStart and onStop; on success it replaces the stored
 * request and redraws the views. Tapping a list row opens a remarks dialog, and the send button
 * opens the survey form for the request's tracking number.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.android.adapter.RequestInfoListViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.RemarksDialog;
import ph.obrobex.oneserve.silang.android.dialog.SurveyFormDialog;
import ph.obrobex.oneserve.silang.api.SurveyApi;
import ph.obrobex.oneserve.silang.model.Request;
import ph.obrobex.oneserve.silang.model.ServiceStatus;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.StatusFormatter;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class RequestStatusFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RequestInfoListViewAdapter.OnRequestInfoClickListener {

    public static final String TAG = RequestStatusFragment.class.getName();

    private AssessorActivity activity;
    /**
     * Set by newInstance and replaced by each successful reload. It must be non-null by onResume,
     * because loadRequest reads its id without a check.
     */
    private Request request;
    private RequestInfoListViewAdapter adapter;

    @BindView(R.id.statusSRL)
    SwipeRefreshLayout statusSRL;
    @BindView(R.id.titleTXT)
    TextView titleTXT;
    @BindView(R.id.codeLBL)
    TextView codeLBL;
    @BindView(R.id.codeTXT)
    TextView codeTXT;
    @BindView(R.id.durationTXT)
    TextView durationTXT;
    @BindView(R.id.taskTXT)
    TextView taskTXT;
    @BindView(R.id.tastkStatusTXT)
    TextView tastkStatusTXT;
    @BindView(R.id.statusEHLV)
    ExpandableHeightListView statusEHLV;
    @BindView(R.id.statusTXT)
    TextView statusTXT;
    @BindView(R.id.dateTXT)
    TextView dateTXT;
    @BindView(R.id.sendBTN)
    TextView sendBTN;

    /**
     * The request given here is what initViews first draws, and its id is used for every reload
     * until a response replaces it.
     */
    public static RequestStatusFragment newInstance(Request request) {
        RequestStatusFragment instance = new RequestStatusFragment();
        instance.request = request;
        return instance;
    }

    /**
     * This must run before showRequest, which calls adapter.setItems. initViews keeps that
     * order.
     */
    private void setupList() {
        statusSRL.setOnRefreshListener(this);
        adapter = new RequestInfoListViewAdapter(getContext());
        statusEHLV.setAdapter(adapter);
    }

    @Override
    public void onRequestInfoSelected(ServiceStatus serviceStatus) {
        RemarksDialog.newInstance(serviceStatus).show(getChildFragmentManager(), RemarksDialog.TAG);
    }

    /**
     * GONE rather than INVISIBLE, so the button takes no layout space when hidden.
     */
    public void setSendVisible(boolean visible) {
        sendBTN.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * A null request leaves every view as it was. Otherwise date.data, info.data.more.data
     * and, for a "done" status, survey.data must all be non-null, since they are read without
     * checks.
     */
    public void showRequest(Request request) {
        if (request != null) {

            titleTXT.setText(request.title);
            codeTXT.setText(request.trackingNumber);
            durationTXT.setText(request.duration);
            statusTXT.setText(StatusFormatter.format(request.status));
            dateTXT.setText(request.date.data.timePassed);
            adapter.setItems(request.info.data.more.data);
            adapter.setListener(this);

            Log.e("Count", ">>>" + request.info.data.more.data.size());
            // The survey can only be sent for finished requests that have no survey yet.
            if (request.status.equalsIgnoreCase("done")) {
                // For example, status "Done" with surveyExist false shows the button; surveyExist
                // true hides it. Any other status, such as "pending", hides it through the else
                // branch.
                setSendVisible(!request.survey.data.surveyExist);
            }
            else {
                setSendVisible(false);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_status;
    }

    public void loadRequest() {
        // Passes the swipe layout along with the id. The result is not returned here; it arrives
        // later in onResponse as a TrackEvent.
        SurveyApi.create(getContext()).loadRequest(statusSRL, request.id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the two calls, so a response
        // posted while the fragment is stopped is not delivered to it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadRequest();
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The value from getActivity() must be an AssessorActivity, or this cast throws ClassCastException.
        activity = (AssessorActivity) getActivity();
        // Relies on the cast above, so the title is set on the hosting AssessorActivity.
        activity.showTitle(getString(R.string.title_request_status));
        sendBTN.setOnClickListener(this);
        setupList();
        showRequest(request);
    }


    @Override
    public void onClick(View v) {
        // sendBTN is the only view that initViews gives this listener, so it is the only id
        // handled.
        switch (v.getId()) {
            case R.id.sendBTN:
                SurveyFormDialog.newInstance(request.trackingNumber).show(getChildFragmentManager(), SurveyFormDialog.TAG);
                break;
        }
    }

    @Subscribe
    public void onResponse(SurveyApi.TrackEvent event) {
        // On a failed response nothing changes, and the views keep showing the last request. On
        // success the data is cast to Request, so any other payload type throws
        // ClassCastException.
        ApiResponse2 response = event.parse(ApiResponse2.class);
        if (response.success) {
            request = (Request) response.data;
            showRequest(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call to onResume() issues a fresh load for the same request id.
        loadRequest();
    }
}
