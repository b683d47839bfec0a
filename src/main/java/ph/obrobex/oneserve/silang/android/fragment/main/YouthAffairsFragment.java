/*
 * Shows article excerpts inside a JobActivity under a fixed "YOUTH AFFAIRS" title, as a
 * pull-to-refresh list that loads more items on scroll. setUpNewsList() wires the RecyclerView,
 * adapter, divider and an EndlessScrollListener whose callback is onLoadMore(). loadNews() builds
 * a new excerpt loader for the first page on each swipe refresh and each onResume(); onLoadMore()
 * then asks that loader for the next page. onResponse() receives FeedLoader.ExcerptCallback only
 * while the fragment is started, merges the page into the adapter and shows either the list or the
 * placeholder.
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
import ph.obrobex.oneserve.silang.android.adapter.YouthAffairsRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.android.dialog.YouthAffairsDialog;
import ph.obrobex.oneserve.silang.model.ArticleExcerpt;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.DividerDecoration;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class YouthAffairsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        YouthAffairsRecyclerViewAdapter.OnItemClickListener, EndlessScrollListener.OnLoadMoreListener {

    public static final String TAG = YouthAffairsFragment.class.getName();

    @BindView(R.id.newsSRL) SwipeRefreshLayout newsSRL;
    @BindView(R.id.newsRV) RecyclerView newsRV;
    @BindView(R.id.newsPlaceholderCON) View newsPlaceholderCON;

    private JobActivity activity;
    private YouthAffairsRecyclerViewAdapter newsAdapter;
    private EndlessScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * null until the first loadNews(), and replaced by each later call, so onLoadMore() always
     * pages the newest loader.
     */
    private ApiRequest loader;

    private void setUpNewsList(){
        newsSRL.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        newsAdapter = new YouthAffairsRecyclerViewAdapter(getContext());
        newsAdapter.setItemListener(this);
        scrollListener = new EndlessScrollListener(layoutManager, this);
        newsRV.addOnScrollListener(scrollListener);
        // The divider size comes from the default_dimen resource in pixels.
        newsRV.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setDividerSize(getResources().getDimensionPixelSize(R.dimen.default_dimen)));
        newsRV.setLayoutManager(layoutManager);
        newsRV.setAdapter(newsAdapter);
    }

    public static YouthAffairsFragment newInstance() {
        YouthAffairsFragment fragment = new YouthAffairsFragment();
        return fragment;
    }

    @Override
    public void onItemClick(ArticleExcerpt article) {
        // The tapped excerpt goes to the dialog, which is shown through the child fragment
        // manager.
        YouthAffairsDialog.newInstance(article).show(getChildFragmentManager(), NewsDialog.TAG);
    }

    public void loadNews(){
        // Each call makes a new loader, so a refresh restarts from the first page instead of
        // continuing the old one.
        loader = FeedLoader.create(getContext()).buildExcerptLoader(newsSRL);
        loader.loadFirstPage();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The page number and item count passed in are not used; the loader keeps its own place.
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
        activity.showTitle("YOUTH AFFAIRS");
        setUpNewsList();
    }

    @Subscribe
    public void onResponse(FeedLoader.ExcerptCallback event){
        JobResult result = event.parse(JobResult.class);
        // On failure the adapter is left unchanged; only the visibility check below runs.
        if(result.success){
            // a further page is appended; a fresh load resets paging first
            if(event.hasNext()){
                newsAdapter.addItems(result.data);
            } else {
                scrollListener.reset();
                newsAdapter.setItems(result.data);
            }
        }

        // An empty adapter after any response hides the list and shows the placeholder. Any items,
        // including ones kept from earlier pages, keep the list shown.
        if (newsAdapter.getItemCount() == 0){
            newsRV.setVisibility(View.GONE);
            newsPlaceholderCON.setVisibility(View.VISIBLE);
        } else {
            newsRV.setVisibility(View.VISIBLE);
            newsPlaceholderCON.setVisibility(View.GONE);
        }
    }

    /**
     * Each onResume() call starts a fresh first-page load after super.onResume().
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }
}
