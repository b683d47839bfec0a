/*
 * Shows a paged list of citizen reports in MainActivity, with pull-to-refresh, endless scrolling,
 * a button to send a new report and a tap to open one report. loadReports creates a fresh
 * ApiRequest and asks for its first page, and onLoadMore asks that same request for the next page.
 * Pages come back as ReportApi.ListEvent on EventBus while the fragment is between onStart and
 * onStop. A later page is appended; a first page resets the scroll listener and replaces the list.
 * The list reloads on resume, on refresh and after a report is sent.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.CitizenReportRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.CitizenReportDialog;
import ph.obrobex.oneserve.silang.android.dialog.SendReportDialog;
import ph.obrobex.oneserve.silang.model.Timeline;
import ph.obrobex.oneserve.silang.api.ReportApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class CitizenReportingFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        CitizenReportRecyclerViewAdapter.OnReportSelectedListener,
        SendReportDialog.OnReportSentListener,
        EndlessScrollListener.OnLoadMoreListener
{

    public static final String TAG = CitizenReportingFragment.class.getName();

    @BindView(R.id.placeholderReport) ImageView placeholderReport;
    @BindView(R.id.reportSRL) SwipeRefreshLayout reportSRL;
    @BindView(R.id.reportRV) RecyclerView reportRV;
    @BindView(R.id.reportFAB) FloatingActionButton reportFAB;

    private MainActivity mainActivity;

    /**
     * Null until loadReports first runs, and replaced by each later call. onLoadMore always pages
     * through whichever request is current.
     */
    private ApiRequest reportRequest;
    private LinearLayoutManager layoutManager;
    private CitizenReportRecyclerViewAdapter reportAdapter;
    private EndlessScrollListener scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reporting;
    }

    // Subscribes to response events
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadReports();
    }

    // Unsubscribes from response events
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        mainActivity = (MainActivity) getContext();
        mainActivity.showTitle(getString(R.string.title_citizen_reporting));

        reportFAB.setOnClickListener(this);
        setupRecyclerView();
    }

    /**
     * Exactly one of the placeholder and the list is visible. The placeholder shows when
     * reportAdapter.getItemCount() is 0 or less, and the list otherwise.
     */
    private void updatePlaceholderVisibility() {
        placeholderReport.setVisibility((reportAdapter.getItemCount() > 0) ? View.GONE : View.VISIBLE);
        reportRV.setVisibility((reportAdapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        reportSRL.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        reportAdapter = new CitizenReportRecyclerViewAdapter(getContext());
        reportAdapter.setListener(this);
        // The listener watches the same layoutManager that is set on the RecyclerView below and
        // calls back onLoadMore.
        scrollListener = new EndlessScrollListener(layoutManager, this);
        reportRV.addOnScrollListener(scrollListener);
        reportRV.setAdapter(reportAdapter);
        reportRV.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reportFAB:
                // The dialog receives this fragment as its listener, so onReportSent runs after a
                // send.
                SendReportDialog.newInstance(this).show(getFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public void onReportSelected(Timeline timeline) {
        // The tapped Timeline item is passed straight to the detail dialog; nothing is fetched
        // here.
        CitizenReportDialog.newInstance(timeline).show(getFragmentManager(), TAG);
    }

    @Override
    public void onReportSent() {
        // A sent report triggers a full reload from the first page, so the new report can appear.
        loadReports();
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Relies on loadReports having run first; currentPage and totalItemCount are not used,
        // since the request tracks its own position.
        reportRequest.loadNext();
    }

    public void loadReports() {
        // Each call builds a new request, so paging restarts from the first page. reportSRL is
        // handed to the request together with the load.
        reportRequest = ReportApi.create(getContext()).loadList(reportSRL);
        reportRequest.loadFirstPage();
    }

    @Subscribe
    public void onResponse(ReportApi.ListEvent event) {
        JobResult result = event.parse(JobResult.class);
        if (result.success) {
            // hasNext() true means this is a later page, which is appended. Otherwise the first
            // page replaces all items and the scroll listener's paging state is reset, so endless
            // loading starts over.
            if (event.hasNext()) reportAdapter.addItems(result.data);
            else {
                scrollListener.reset();
                reportAdapter.setItems(result.data);
            }
            // Visibility is recomputed only on success; on a failed reply the list and placeholder
            // stay as they were.
            updatePlaceholderVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes.
        loadReports();
    }
}
