/*
 * Shows the city section as a list of widgets, loaded on every resume and every swipe refresh. A
 * tapped widget is routed to a job screen or a widget screen in MainActivity. Each load starts two
 * requests: the list named "my_city" through ListLoader and a feed through FeedLoader. Only
 * ListLoader results are handled here, through EventBus, while the fragment is started.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.WidgetListViewAdapter;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.api.ListLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class MyCityFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    WidgetListViewAdapter.WidgetClickListener {

  public static final String TAG = MyCityFragment.class.getName();

  @BindView(R.id.citySRL)
  SwipeRefreshLayout citySRL;
  @BindView(R.id.myCityEHLV)
  ExpandableHeightListView myCityEHLV;

  private WidgetListViewAdapter adapter;
  private MainActivity activity;

  public MyCityFragment() {
    // Required empty public constructor
  }

  /**
   * Both requests receive the same swipe layout. Nothing here waits for one request to finish
   * before starting the other.
   */
  private void loadCityData() {
    // load list data for my-city
    ListLoader.create(getContext()).loadItemsByName(citySRL, "my_city");
    FeedLoader.create(getContext()).loadFeed(citySRL);
  }

  private void setupList() {
    citySRL.setOnRefreshListener(this);

    // The adapter exists only after initViews, so a ListResultEvent that arrives before then would
    // hit a null adapter.
    adapter = new WidgetListViewAdapter(getContext());
    myCityEHLV.setAdapter(adapter);
    adapter.setListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_city;
  }

  @Override
  public void initViews() {
    activity = ((MainActivity) getActivity());
    activity.showTitle(getString(R.string.title_city_history));

    setupList();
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
    loadCityData();
  }

  @Override
  public void onRefresh() {
    loadCityData();
  }

  @Override
  public void onWidgetSelected(WorkItem item) {
    // The checks run in order (title, then code, then type), all case-insensitive, and the first
    // match wins. For example, an item with code "Tourism" and type "list" opens the tourism job,
    // not a list widget. An item matching none of them does nothing. A null title, code or type
    // throws before the later checks run.
    if (item.title.equalsIgnoreCase("Local Economic and Investment Promotion Office")) {
      activity.openJob("leipo");
    } else if (item.code.equalsIgnoreCase("tourism")) {
      activity.openJob("tourism");
    } else if (item.type.equalsIgnoreCase("single_page")) {
      activity.openWidget(item, "single_page");
    } else if (item.type.equalsIgnoreCase("list")) {
      activity.openWidget(item, "list");
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(ListLoader.ListResultEvent event) {
    JobResult result = event.parse(JobResult.class);

    if (result.success) {
      // When hasNext is reported, items are appended; otherwise the list is replaced. Failures
      // leave the list unchanged, and this fragment has no placeholder to toggle.
      if (event.hasNext())  adapter.addItems(result.data);
      else adapter.setItems(result.data);
    }
  }
}
