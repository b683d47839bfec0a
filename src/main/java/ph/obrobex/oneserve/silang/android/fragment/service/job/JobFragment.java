/*
 * Shows a paged, pull-to-refresh list of job articles. loadJobs builds a fresh FeedLoader request
 * that loads the first page, and the scroll listener calls loadNext as the user nears the end of
 * the list. Each page arrives over EventBus as an ItemCallback: a further page is appended, while
 * a first page replaces the list and resets paging. After each response the list is swapped for a
 * placeholder when it is empty. Item taps open detail, apply and post dialogs, and a finished
 * application reloads the list.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.job;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.adapter.JobRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.ApplyJobDialog;
import ph.obrobex.oneserve.silang.android.dialog.JobDialog;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.android.dialog.PostJobDialog;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.model.Article;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;

public class JobFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, JobRecyclerViewAdapter.JobItemListener, ApplyJobDialog.OnApplyListener, EndlessScrollListener.OnLoadMoreListener {

    public static final String TAG = JobFragment.class.getName();

    private JobActivity activity;
    private LinearLayoutManager layoutManager;
    private JobRecyclerViewAdapter adapter;
    /**
     * Replaced on every loadJobs call, so onLoadMore always continues the most recent load. It
     * stays null until the first loadJobs, which onResume triggers.
     */
    private ApiRequest jobApi;
    private EndlessScrollListener scrollListener;

    @BindView(R.id.jobSRL)
    SwipeRefreshLayout jobSRL;
    @BindView(R.id.jobRV)
    RecyclerView jobRV;
    @BindView(R.id.jobPlaceholderCON)
    View jobPlaceholderCON;
    @BindView(R.id.postBTN)
    View postBTN;

    private void setupRecycler() {
        jobSRL.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new JobRecyclerViewAdapter(getContext());
        adapter.setListener(this);
        // Built on the same layoutManager that the RecyclerView is given below, so it reads scroll
        // positions from the list it watches.
        scrollListener = new EndlessScrollListener(layoutManager, this);
        jobRV.addOnScrollListener(scrollListener);
        jobRV.setLayoutManager(layoutManager);
        jobRV.setAdapter(adapter);
    }

    public static JobFragment newInstance() {
        return new JobFragment();
    }

    @Override
    public void onItemSelected(Article article) {
        JobDialog.newInstance(article).show(getChildFragmentManager(), NewsDialog.TAG);
    }

    public void loadJobs() {
        // A new loader each time means refresh, resume and apply all restart from the first page,
        // not from the last page reached.
        jobApi = FeedLoader.create(getContext()).buildItemLoader(jobSRL);
        jobApi.loadFirstPage();
    }

    @Override
    public void onApplied() {
        loadJobs();
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // currentPage and totalItemCount are ignored here; the page position is kept inside
        // jobApi.
        jobApi.loadNext();
    }

    @Override
    public void onApplyClicked(Article article) {
        // Passing this as the listener is what routes a completed application to onApplied and its
        // reload.
        ApplyJobDialog.newInstance(this, article.id).show(getFragmentManager(), TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jobs;
    }

    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadJobs();
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        activity = (JobActivity) getActivity();
        postBTN.setOnClickListener(this);
        setupRecycler();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.postBTN:
                PostJobDialog.newInstance().show(getFragmentManager(), TAG);
                break;
        }
    }

    @Subscribe
    public void onResponse(FeedLoader.ItemCallback callback) {
        // The visibility check below runs whether or not the response succeeded, so a failed reply
        // still updates the placeholder from the current adapter contents.
        JobResult response = callback.parse(JobResult.class);
        if (response.success) {
            // A further page is appended; a first page replaces the list and restarts paging.
            if (callback.hasNext()) {
                adapter.addItems(response.data);
            }
            else {
                scrollListener.reset();
                adapter.setItems(response.data);
            }
        }

        // For example, a successful first page with no items leaves a count of 0, which hides the
        // list and shows the placeholder. Two pages of 10 give 20, and the list shows.
        if (adapter.getItemCount() == 0) {
            jobRV.setVisibility(View.GONE);
            jobPlaceholderCON.setVisibility(View.VISIBLE);
        }
        else {
            jobRV.setVisibility(View.VISIBLE);
            jobPlaceholderCON.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from any dialog that paused the fragment, reloads from
        // the first page.
        loadJobs();
    }
}
