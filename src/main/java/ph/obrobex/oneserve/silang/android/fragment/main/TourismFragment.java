/*
 * Shows article summaries inside a JobActivity as a pull-to-refresh list that loads more items on
 * scroll. setUpNewsList() wires the RecyclerView, adapter, divider and an EndlessScrollListener
 * that calls onLoadMore(). loadNews() builds a new summary loader and fetches the first page; it
 * runs on every swipe refresh and every onResume(). onLoadMore() asks the same loader for the next
 * page. onResponse() handles FeedLoader.DateCallback only between onStart() and onStop(), appends
 * or replaces items, and switches between the list and its placeholder.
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
import ph.obrobex.oneserve.silang.android.adapter.TourismRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.android.dialog.TourismDialog;
import ph.obrobex.oneserve.silang.model.ArticleSummary;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.DividerDecoration;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class TourismFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        TourismRecyclerViewAdapter.TourismClickListener, EndlessScrollListener.OnLoadMoreListener {

    public static final String TAG = TourismFragment.class.getName();

    @BindView(R.id.newsSRL) SwipeRefreshLayout newsSRL;
    @BindView(R.id.newsRV) RecyclerView newsRV;
    @BindView(R.id.newsPlaceholderCON) View newsPlaceholderCON;

    private JobActivity activity;
    private TourismRecyclerViewAdapter newsAdapter;
    private EndlessScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced by each loadNews() call, so onLoadMore() pages the most recent loader. It stays
     * null until the first load.
     */
    private ApiRequest loader;

    private void setUpNewsList(){
        newsSRL.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        newsAdapter = new TourismRecyclerViewAdapter(getContext());
        newsAdapter.setListener(this);
        // The scroll listener reads positions from layoutManager, so the same manager must be the
        // one set on newsRV.
        scrollListener = new EndlessScrollListener(layoutManager, this);
        newsRV.addOnScrollListener(scrollListener);
        // Divider thickness is the default_dimen resource, converted to whole pixels.
        newsRV.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setDividerSize(getResources().getDimensionPixelSize(R.dimen.default_dimen)));
        newsRV.setLayoutManager(layoutManager);
        newsRV.setAdapter(newsAdapter);
    }

    public static TourismFragment newInstance() {
        TourismFragment fragment = new TourismFragment();
        return fragment;
    }

    @Override
    public void onNewsSelected(ArticleSummary article) {
        TourismDialog.newInstance(article).show(getChildFragmentManager(), NewsDialog.TAG);
    }

    public void loadNews(){
        // A new loader on each call, so paging starts again from the first page. The swipe layout
        // is passed in along with the context.
        loader = FeedLoader.create(getContext()).buildSummaryLoader(newsSRL);
        loader.loadFirstPage();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount are ignored; the loader tracks its own position.
        loader.loadNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadNews();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The object from getActivity() must be a JobActivity or this cast throws ClassCastException.
        activity = (JobActivity) getActivity();
        activity.showTitle(getString(R.string.tourism));
        setUpNewsList();
    }

    @Subscribe
    public void onResponse(FeedLoader.DateCallback event){
        JobResult result = event.parse(JobResult.class);
        // A failed response leaves the items as they are, but the visibility check below still
        // runs.
        if(result.success){
            // a further page is appended; a fresh load resets paging first
            if(event.hasNext()){
                newsAdapter.addItems(result.data);
            } else {
                scrollListener.reset();
                newsAdapter.setItems(result.data);
            }
        }

        // For example, a failed first load on an empty adapter shows the placeholder, while a
        // failed later page keeps the earlier items visible.
        if (newsAdapter.getItemCount() == 0){
            newsRV.setVisibility(View.GONE);
            newsPlaceholderCON.setVisibility(View.VISIBLE);
        } else {
            newsRV.setVisibility(View.VISIBLE);
            newsPlaceholderCON.setVisibility(View.GONE);
        }
    }

    /**
     * Every call of onResume() starts a fresh first-page load after super.onResume().
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }
}
