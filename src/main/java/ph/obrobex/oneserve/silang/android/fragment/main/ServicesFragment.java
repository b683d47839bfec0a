/*
 * Shows the list of services, fetched through ServiceDetailRequests on every resume and every
 * swipe refresh. Results arrive as DetailEvent events over EventBus while the fragment is started.
 * Each event fills the adapter and then shows either the list or the placeholder container. A
 * tapped service is sent to one of MainActivity's screens according to its code.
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
import ph.obrobex.oneserve.silang.android.adapter.ServiceRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.api.ServiceDetailRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class ServicesFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    ServiceRecyclerViewAdapter.OnServiceClickListener {

  public static final String TAG = ServicesFragment.class.getName();

  @BindView(R.id.serviceSRL)
  SwipeRefreshLayout serviceSRL;
  @BindView(R.id.serviceRV)
  RecyclerView serviceRV;
  @BindView(R.id.servicePlaceholderCON)
  View servicePlaceholderCON;

  /**
   * Unlike the news and moment lists, no EndlessScrollListener is attached here, so scrolling
   * never requests more pages.
   */
  private ServiceRecyclerViewAdapter adapter;
  private LinearLayoutManager layoutManager;
  private MainActivity activity;

  public ServicesFragment() {
    // Required empty public constructor
  }

  private void setupRecyclerView() {
    serviceSRL.setOnRefreshListener(this);

    layoutManager = new LinearLayoutManager(getContext());
    adapter = new ServiceRecyclerViewAdapter(getContext());
    adapter.setListener(this);

    serviceRV.setLayoutManager(layoutManager);
    serviceRV.setAdapter(adapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_service;
  }

  @Override
  public void initViews() {
    activity = ((MainActivity) getActivity());
    activity.showTitle(getString(R.string.title_services));

    setupRecyclerView();
  }

  /**
   * No request object is kept, because nothing pages from it later.
   */
  public void loadServices() {
    ServiceDetailRequests
        .newInstance(getContext())
        .fetchDetail(serviceSRL);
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
    loadServices();
  }

  @Override
  public void onRefresh() {
    loadServices();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(ServiceDetailRequests.DetailEvent event) {
    JobResult result = event.parse(JobResult.class);
    if (result.success) {
      // Items are appended only when the event itself reports hasNext; otherwise the list is
      // replaced. A failed result leaves the adapter unchanged.
      if (event.hasNext()) {
        adapter.addItems(result.data);
      } else {
        adapter.setItems(result.data);
      }
    }

    // Runs whether or not the result succeeded. For example, an empty adapter after a failed load
    // shows the placeholder.
    if (adapter.getItemCount() == 0) {
      serviceRV.setVisibility(View.GONE);
      servicePlaceholderCON.setVisibility(View.VISIBLE);
    } else {
      serviceRV.setVisibility(View.VISIBLE);
      servicePlaceholderCON.setVisibility(View.GONE);
    }
  }

  @Override
  public void onServiceSelected(Service service) {
    // The code is lower-cased and then matched exactly. For example, "Assessor" becomes "assessor"
    // and opens the assessor service. Any unmatched code opens the "requirements" screen. A null
    // code throws NullPointerException.
    switch (service.code.toLowerCase()) {
      case "assessor":
        activity.openService(service, "assessor");
        break;
      case "public-employment-service-office":
        activity.openJob("job");
        break;
      case "youth-affairs-office":
        activity.openJob("youth");
        break;
      default:
        activity.openService(service, "requirements");
        break;
    }
  }
}
