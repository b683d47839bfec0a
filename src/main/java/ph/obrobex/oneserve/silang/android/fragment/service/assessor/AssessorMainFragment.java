/*
 * Runs the assessor home screen: a three-part tracking code input, tabs that switch between a
 * request list and a notification list, and a list of request types taken from the given Service.
 * refreshData runs on every resume and on pull-to-refresh, and starts SurveyApi.loadLogs and
 * HistoryRequests.fetchHistory. Their results come back as EventBus events, which the onResponse
 * methods apply to the adapters only while the fragment is registered between onStart and onStop.
 * A completed code goes to SurveyApi.trackRequest, and a successful TrackEvent opens the request
 * through AssessorActivity.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.android.adapter.AssessorListViewAdapter;
import ph.obrobex.oneserve.silang.android.adapter.NotificationListViewAdapter;
import ph.obrobex.oneserve.silang.android.adapter.RequestTypeListViewAdapter;
import ph.obrobex.oneserve.silang.model.ArticleDetail;
import ph.obrobex.oneserve.silang.model.Request;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.api.HistoryRequests;
import ph.obrobex.oneserve.silang.api.SurveyApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.KeyboardUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class AssessorMainFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        AssessorListViewAdapter.OnAssessorSelectedListener,
        RequestTypeListViewAdapter.OnRequestTypeClickListener {
    public static final String TAG = AssessorMainFragment.class.getName();

    @BindView(R.id.assessorSRL)
    SwipeRefreshLayout assessorSRL;

    @BindView(R.id.assessorSV)
    ScrollView assessorSV;

    @BindView(R.id.imageIV)
    ImageView imageIV;

    @BindView(R.id.headerTXT)
    TextView headerTXT;

    @BindView(R.id.tracking1ET)
    EditText tracking1ET;

    @BindView(R.id.tracking2ET)
    EditText tracking2ET;

    @BindView(R.id.tracking3ET)
    EditText tracking3ET;

    @BindView(R.id.clearBTN)
    View clearBTN;

    @BindView(R.id.headerTrackTXT)
    TextView headerTrackTXT;

    @BindView(R.id.requestTabTXT)
    TextView requestTabTXT;

    @BindView(R.id.notificationTabTXT)
    TextView notificationTabTXT;

    @BindView(R.id.requestCON)
    View requestCON;

    @BindView(R.id.requestEHLV)
    ExpandableHeightListView requestEHLV;

    @BindView(R.id.requestMoreTXT)
    TextView requestMoreTXT;

    @BindView(R.id.notificationCON)
    View notificationCON;

    @BindView(R.id.requestPlaceholderCON)
    View requestPlaceholderCON;

    @BindView(R.id.notificationEHLV)
    ExpandableHeightListView notificationEHLV;

    @BindView(R.id.notificationMoreTXT)
    TextView notificationMoreTXT;

    @BindView(R.id.requestTypeEHLV)
    ExpandableHeightListView requestTypeEHLV;

    @BindView(R.id.requestTypeMoreTXT)
    TextView requestTypeMoreTXT;

    @BindView(R.id.requestTabPB)
    ProgressBar requestTabPB;

    @BindView(R.id.notificationTabPB)
    ProgressBar notificationTabPB;

    /**
     * Cast from getActivity() in initViews. Every click, list callback and event handler that uses
     * it depends on that having run.
     */
    private AssessorActivity activity;

    /**
     * Set only by newInstance and not saved anywhere, so after the framework recreates the
     * fragment it is null and the request-type list stays empty.
     */
    private Service service;

    /**
     * Each adapter is created by its setup method in initViews, and the event handlers use them
     * without a null check.
     */
    private AssessorListViewAdapter listAdapter;
    private NotificationListViewAdapter notificationAdapter;
    private RequestTypeListViewAdapter requestTypeAdapter;

    public static AssessorMainFragment newInstance(Service service) {
        AssessorMainFragment fragment = new AssessorMainFragment();
        fragment.service = service;
        return fragment;
    }

    private void setupRequestList() {
        listAdapter = new AssessorListViewAdapter(getContext());
        listAdapter.setListener(this);
        requestEHLV.setAdapter(listAdapter);
    }

    private void setupNotificationList() {
        notificationAdapter = new NotificationListViewAdapter(getContext());
        notificationEHLV.setAdapter(notificationAdapter);
    }

    private void setupRequestTypeList() {
        requestTypeAdapter = new RequestTypeListViewAdapter(getContext());
        requestTypeAdapter.setListener(this);
        requestTypeEHLV.setAdapter(requestTypeAdapter);

        // A null service or a null subservices wrapper leaves the adapter with no items instead of
        // failing.
        if(service != null){
            if(service.subservices != null){
                requestTypeAdapter.setItems(service.subservices.data);
            }
        }

    }

    // Moves focus between the three tracking number parts as they fill up or empty
    private void setupTrackingInputs() {
        // The part lengths are 2, 5 and 2. Typing "12" into part 1 moves focus to part 2, five
        // characters there move it to part 3, and two in part 3 start searchTracking, so "12",
        // "34567" and "89" are sent as "12-34567-89".
        tracking1ET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check reads the field's current length, so it also fires when deleting
                // brings the text down to exactly two characters.
                if (tracking1ET.getText().length() == 2) {
                    tracking1ET.clearFocus();
                    tracking2ET.requestFocus();
                    tracking2ET.setCursorVisible(true);
                }
            }
        });

        tracking2ET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Emptying part 2 moves focus back to part 1 with the cursor after its last
                // character, so backspace keeps deleting across parts; part 3 does the same into
                // part 2 below.
                if (tracking2ET.getText().length() == 0) {
                    tracking2ET.clearFocus();
                    tracking1ET.requestFocus();
                    tracking1ET.setSelection(tracking1ET.length());
                }
                updateClearButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tracking2ET.getText().length() == 5) {
                    tracking2ET.clearFocus();
                    tracking3ET.requestFocus();
                    tracking3ET.setCursorVisible(true);
                }
            }
        });

        tracking3ET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (tracking3ET.getText().length() == 0) {
                    tracking3ET.clearFocus();
                    tracking2ET.requestFocus();
                    tracking2ET.setSelection(tracking2ET.length());
                }
                updateClearButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the only automatic search. It runs on every change that leaves part 3 at
                // two characters, so editing that part again sends another request.
                if (tracking3ET.getText().length() == 2) {
                    searchTracking();
                }
            }
        });
    }

    private void showRequestTab() {
        requestTabTXT.setSelected(true);
        notificationTabTXT.setSelected(false);

        notificationCON.setVisibility(View.GONE);
        requestCON.setVisibility(View.VISIBLE);

        assessorSV.smoothScrollTo(assessorSV.getScrollX(), assessorSV.getScrollY());
    }

    private void showNotificationTab() {
        requestTabTXT.setSelected(false);
        notificationTabTXT.setSelected(true);

        notificationCON.setVisibility(View.VISIBLE);

        // Hides the empty-list placeholder as well. showRequestTab does not touch it, so on return
        // the placeholder shows whatever the last LogsEvent decided.
        requestPlaceholderCON.setVisibility(View.GONE);
        requestCON.setVisibility(View.GONE);

        assessorSV.smoothScrollTo(assessorSV.getScrollX(), assessorSV.getScrollY());
    }

    private void clearTracking() {
        // Each setText runs that part's watcher, and the watchers for parts 2 and 3 pull focus
        // backwards. The steps after this leave focus on part 2 with the cursor at its end, and
        // the watchers' updateClearButton calls hide the clear button.
        tracking1ET.setText("");
        tracking2ET.setText("");
        tracking3ET.setText("");

        tracking1ET.clearFocus();
        tracking3ET.clearFocus();

        tracking2ET.requestFocus();
        tracking2ET.setSelection(tracking2ET.length());
    }

    @Override
    public void onRequestTypeSelected(ArticleDetail subservice) {
        activity.openSubservice(subservice, "requirements-subservice");
    }

    @Override
    public void onAssessorSelected(Request request) {
        activity.showRequestStatus(request);
    }

    /**
     * The clear button is hidden only when all three parts are empty; for example "", "3", ""
     * keeps it visible.
     */
    public void updateClearButton() {
        final String tracking1 = tracking1ET.getText().toString();
        final String tracking2 = tracking2ET.getText().toString();
        final String tracking3 = tracking3ET.getText().toString();

        if (TextUtils.isEmpty(tracking1) && TextUtils.isEmpty(tracking2) && TextUtils.isEmpty(tracking3)) {
            clearBTN.setVisibility(View.GONE);
        } else {
            clearBTN.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both loads start at once. Each tab's progress bar is hidden only by a successful event for
     * that tab, so a failed or unanswered load leaves the bar visible.
     */
    public void refreshData(){

        requestTabPB.setVisibility(View.VISIBLE);
        notificationTabPB.setVisibility(View.VISIBLE);

        SurveyApi.create(getContext()).loadLogs();
        HistoryRequests.newInstance(getContext()).fetchHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessor_main;
    }

    /**
     * Joins the parts with hyphens without checking them. A tap on headerTrackTXT with empty
     * fields therefore sends "--", and parts "1", "2", "" send "1-2-".
     */
    public void searchTracking() {
        KeyboardUtils.hideKeyboard(activity);
        final String tracking1 = tracking1ET.getText().toString();
        final String tracking2 = tracking2ET.getText().toString();
        final String tracking3 = tracking3ET.getText().toString();
        SurveyApi.create(getContext()).trackRequest(tracking1 + "-" + tracking2 + "-" + tracking3);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means that responses arriving while the
        // fragment is stopped are not delivered to it. onResume's refreshData runs after this
        // point, so its own responses can reach the handlers.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once; loading is shown instead by the two tab progress
        // bars that refreshData turns on.
        assessorSRL.setRefreshing(false);
        refreshData();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        activity = (AssessorActivity) getActivity();
        activity.showTitle(getString(R.string.title_assessor));

        headerTXT.setOnClickListener(this);
        headerTrackTXT.setOnClickListener(this);
        clearBTN.setOnClickListener(this);

        requestTabTXT.setOnClickListener(this);
        notificationTabTXT.setOnClickListener(this);

        assessorSRL.setOnRefreshListener(this);

        setupRequestList();
        setupNotificationList();
        setupRequestTypeList();
        setupTrackingInputs();

        showRequestTab();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action; only the five views given this listener in
        // initViews can reach it.
        switch (v.getId()) {
            case R.id.headerTXT:
                activity.showForm();
                break;
            case R.id.clearBTN:
                clearTracking();
                break;
            case R.id.headerTrackTXT:
                searchTracking();
                break;
            case R.id.requestTabTXT:
                showRequestTab();
                break;
            case R.id.notificationTabTXT:
                showNotificationTab();
                break;
        }
    }

    @Subscribe
    public void onResponse(SurveyApi.LogsEvent e) {
        // When e.hasNext() is true the page is appended to the request list, otherwise it replaces
        // the list. A failed result leaves both the list and the progress bar as they were.
        final JobResult result = e.parse(JobResult.class);
        if (result.success) {
            requestTabPB.setVisibility(View.GONE);

            if (e.hasNext()) {
                listAdapter.addItems(result.data);
            } else {
                listAdapter.setItems(result.data);
            }
        }

        // This runs whether or not the result succeeded, so the placeholder replaces the list
        // whenever the adapter holds no rows, for example after a first load that failed.
        if(listAdapter.getCount()==0){
            requestPlaceholderCON.setVisibility(View.VISIBLE);
            requestEHLV.setVisibility(View.GONE);
        } else {
            requestPlaceholderCON.setVisibility(View.GONE);
            requestEHLV.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onResponse(SurveyApi.TrackEvent e) {
        final ApiResponse2 response = e.parse(ApiResponse2.class);
        // A failed lookup is ignored and nothing on screen changes. On success, response.data is
        // cast to Request, and any other type throws ClassCastException.
        if (response.success)
            activity.openRequest((Request) response.data, "status");
    }

    @Subscribe
    public void onResponse(HistoryRequests.HistoryEvent e) {
        // Uses the same append-or-replace rule as the request list, applied to the notification
        // adapter. There is no placeholder here; the list is simply hidden when empty.
        final JobResult result = e.parse(JobResult.class);
        if (result.success) {
            notificationTabPB.setVisibility(View.GONE);

            if (e.hasNext()) {
                notificationAdapter.addItems(result.data);
            } else {
                notificationAdapter.setItems(result.data);
            }
        }
        if(notificationAdapter.getCount()==0){
           notificationEHLV.setVisibility(View.GONE);
        } else {
            notificationEHLV.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads both lists every time the fragment resumes, including on return from screens
        // that the activity opened.
        refreshData();

    }

}
