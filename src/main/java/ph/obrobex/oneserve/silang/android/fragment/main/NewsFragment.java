/*
 * Shows a paged, pull-to-refresh news list built from FeedLoader results. Tapping a post opens it
 * in a dialog. Every resume and every refresh builds a new loader and requests the first page, and
 * scrolling near the end asks that same loader for the next page. Results arrive as EventBus
 * InfoListCallback events while the fragment is started, and they update the adapter. Each event
 * then shows either the list or the placeholder container, depending on the adapter's item count.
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
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.NewsRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.model.Post;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class NewsFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    NewsRecyclerViewAdapter.NewsItemListener,
    EndlessScrollListener.OnLoadMoreListener {

  public static final String TAG = NewsFragment.class.getName();

  @BindView(R.id.newsSRL)
  SwipeRefreshLayout newsSRL;
  @BindView(R.id.newsRV)
  RecyclerView newsRV;
  @BindView(R.id.newsPlaceholderCON)
  View newsPlaceholderCON;

  private NewsRecyclerViewAdapter adapter;
  private LinearLayoutManager layoutManager;
  private EndlessScrollListener scrollListener;
  /**
   * Replaced on every loadNews. onLoadMore pages from whichever loader was built last.
   */
  private ApiRequest loader;
  private MainActivity activity;

  public NewsFragment() {
    // Required empty public constructor
  }

  /**
   * The scroll listener shares layoutManager with the RecyclerView, so its end-of-list detection
   * follows the same positions.
   */
  private void setupRecyclerView() {
    newsSRL.setOnRefreshListener(this);

    layoutManager = new LinearLayoutManager(getContext());
    adapter = new NewsRecyclerViewAdapter(getContext());
    adapter.setListener(this);

    scrollListener = new EndlessScrollListener(layoutManager, this);
    newsRV.addOnScrollListener(scrollListener);
    newsRV.setLayoutManager(layoutManager);
    newsRV.setAdapter(adapter);
  }

  public static NewsFragment newInstance() {
    return new NewsFragment();
  }

  public void loadNews() {
    // A new loader is built each time instead of reusing the old one, so paging state starts over
    // from the first page.
    loader = FeedLoader
        .create(getContext())
        .buildInfoLoader(newsSRL);

    loader.loadFirstPage();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_news;
  }

  @Override
  public void initViews() {
    activity = ((MainActivity) getActivity());
    activity.showTitle(getString(R.string.title_news));

    setupRecyclerView();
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

  @Override
  public void onItemClick(Post post) {
    // Uses the child fragment manager, so the dialog belongs to this fragment rather than to the
    // activity.
    NewsDialog.newInstance(post).show(getChildFragmentManager(), NewsDialog.TAG);
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount) {
    // The arguments are unused; the loader decides which page comes next.
    loader.loadNext();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(FeedLoader.InfoListCallback event) {
    JobResult result = event.parse(JobResult.class);

    if (result.success) {
      // A hasNext event appends. Otherwise the scroll listener is reset and the list is replaced,
      // so endless scrolling can trigger again from the top.
      if (event.hasNext()) {
        adapter.addItems(result.data);
      } else {
        scrollListener.reset();
        adapter.setItems(result.data);
      }
    }

    // This runs even when the result failed. For example, a failed first load with 0 items shows
    // the placeholder, while a failed later page keeps the existing list visible.
    if (adapter.getItemCount() == 0) {
      newsRV.setVisibility(View.GONE);
      newsPlaceholderCON.setVisibility(View.VISIBLE);
    } else {
      newsRV.setVisibility(View.VISIBLE);
      newsPlaceholderCON.setVisibility(View.GONE);
    }
  }
}
