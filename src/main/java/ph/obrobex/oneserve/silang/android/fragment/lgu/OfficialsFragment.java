/*
 * Shows officials in a vertical list with pull-to-refresh and more pages loaded on scroll. It is
 * set up like CityPhotosFragment, but uses a linear layout manager and receives DetailEvent
 * results. initViews stores the host MainActivity and builds the list, adapter and scroll
 * listener. onResume and onRefresh start a fresh request, and onLoadMore asks that request for its
 * next page. While the fragment is started, results on the default EventBus either extend or
 * replace the adapter's items.
 */
package ph.obrobex.oneserve.silang.android.fragment.lgu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.SilangLguOfficialsAdapter;
import ph.obrobex.oneserve.silang.api.ProfileRequests;
import ph.obrobex.oneserve.silang.model.Officer;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;

public class OfficialsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SilangLguOfficialsAdapter.OnOfficialClickListener, EndlessScrollListener.OnLoadMoreListener {

    private MainActivity activity;

    private SilangLguOfficialsAdapter officialAdapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    private ApiRequest request;

    public static final String TAG = OfficialsFragment.class.getName();
    /**
     * The list reuses the photosRV and lguSRL ids, so fragment_official must contain views with
     * those ids.
     */
    @BindView(R.id.photosRV) RecyclerView photosRV;
    @BindView(R.id.lguSRL) SwipeRefreshLayout lguSRL;

    private void setupViews()
    {
        lguSRL.setOnRefreshListener(this);

        // LinearLayoutManager lays items out vertically by default.
        layoutManager = new LinearLayoutManager(getHostActivity());
        officialAdapter = new SilangLguOfficialsAdapter(getHostActivity());
        officialAdapter.setListener(this);
        scrollListener = new EndlessScrollListener(layoutManager, this);
        photosRV.addOnScrollListener(scrollListener);
        photosRV.setLayoutManager(layoutManager);
        photosRV.setAdapter(officialAdapter);
    }

    public static OfficialsFragment newInstance()
    {
        OfficialsFragment f = new OfficialsFragment();
        return f;
    }

    @Override
    public void onOfficialSelected(Officer official) {
    }

    public void loadOfficials()
    {
        // Each call replaces the stored request and starts again at the first page. onLoadMore
        // relies on this having run at least once.
        request = ProfileRequests.newInstance(getHostActivity()).fetchOfficials(lguSRL);
        request.loadFirstPage();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        request.loadNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_official;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadOfficials();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        activity = (MainActivity) getHostActivity();
        setupViews();
    }

    @Subscribe
    public void onResponse(ProfileRequests.DetailEvent event) {

        JobResult result = event.parse(JobResult.class);
        if(result.success)
        {
            // When hasNext is true, result.data is added after the current rows. When it is false,
            // paging state is reset and result.data becomes the whole list. A result with success
            // false leaves the list unchanged.
            if(event.hasNext()) officialAdapter.addItems(result.data);
            else {
                scrollListener.reset();
                officialAdapter.setItems(result.data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the screen reloads the list from the first
        // page.
        loadOfficials();
    }

}
