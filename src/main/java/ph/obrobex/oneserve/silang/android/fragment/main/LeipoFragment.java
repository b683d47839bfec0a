/*
 * Shows a paged, pull-to-refresh list of announcements inside JobActivity, with a placeholder when
 * the list is empty. loadNews builds a fresh first-page loader on each resume or pull, and
 * EndlessScrollListener asks that same loader for the next page through onLoadMore. Pages arrive
 * as FeedLoader.HeaderCallback events on EventBus: a response without a next page resets the
 * scroll listener and replaces the list, and one with a next page appends. Tapping an item opens a
 * LeipoDialog.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.JobActivity;
import ph.obrobex.oneserve.silang.android.adapter.LeipoRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.LeipoDialog;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.model.Announcement;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.DividerDecoration;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class LeipoFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LeipoRecyclerViewAdapter.LeipoItemListener, EndlessScrollListener.OnLoadMoreListener {

    //region Fields
    public static final String TAG = LeipoFragment.class.getName();
    /**
     * The cast in initViews requires the host activity to be JobActivity.
     */
    private JobActivity activity;
    private LeipoRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    /**
     * Each loadNews call replaces this loader, so onLoadMore always continues the most recent
     * first-page load. It is null until the first onResume.
     */
    private ApiRequest loader;
    @BindView(R.id.newsRV)
    RecyclerView newsRV;
    @BindView(R.id.newsSRL)
    SwipeRefreshLayout newsSRL;
    @BindView(R.id.newsPlaceholderCON)
    View newsPlaceholderCON;
    //endregion

    //region Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initViews() {
        activity = (JobActivity) getActivity();
        activity.showTitle("DOING BUSINESS IN ILOILO");

        setupNewsList();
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

    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }

    @Override
    public void onRefresh() {
        loadNews();
    }

    @Subscribe
    public void onResponse(FeedLoader.HeaderCallback response) {
        JobResult result = response.parse(JobResult.class);
        if (result.success) {
            if (response.hasNext()) {
                adapter.addItems(result.data);
            } else {
                // Resetting the scroll listener restarts its page tracking, so scrolling through
                // the replaced list can trigger load-more again.
                scrollListener.reset();
                adapter.setItems(result.data);
            }
        }
        // Runs even when the result failed. A failed first load with an empty adapter shows the
        // placeholder, while a failed later page keeps the existing list visible.
        if (adapter.getItemCount() == 0) {
            newsRV.setVisibility(View.GONE);
            newsPlaceholderCON.setVisibility(View.VISIBLE);
        } else {
            newsRV.setVisibility(View.VISIBLE);
            newsPlaceholderCON.setVisibility(View.GONE);
        }
    }
    //endregion

    //region Helper Methods
    private void setupNewsList() {
        newsSRL.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new LeipoRecyclerViewAdapter(getContext());
        adapter.setListener(this);
        // The listener reads positions from layoutManager, so it must be the same manager that is
        // set on newsRV below.
        scrollListener = new EndlessScrollListener(layoutManager, this);
        newsRV.addOnScrollListener(scrollListener);
        // The divider thickness is the default_dimen resource, in pixels.
        newsRV.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setDividerSize(getResources().getDimensionPixelSize(R.dimen.default_dimen)));
        newsRV.setLayoutManager(layoutManager);
        newsRV.setAdapter(adapter);
    }

    public static LeipoFragment newInstance() {
        return new LeipoFragment();
    }

    public void loadNews() {
        loader = FeedLoader.create(getContext()).buildAnnouncementLoader(newsSRL);
        loader.loadFirstPage();
    }
    //endregion

    //region List Item Event Implementations
    @Override
    public void onItemClick(Announcement announcement) {
        LeipoDialog.newInstance(announcement).show(getChildFragmentManager(), NewsDialog.TAG);
    }
    //endregion

    //region Scroll Load More Event Implementations
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount are ignored; the current loader keeps its own position.
        loader.loadNext();
    }
    //endregion
}
