/*
 * Shows photos in a three-column grid with pull-to-refresh and more pages loaded on scroll.
 * initViews stores the host MainActivity and builds the grid, adapter, scroll listener and
 * spacing. onResume and onRefresh both start a new request from its first page, and onLoadMore
 * asks that same request for its next page. Results arrive as ContactsEvent on the default
 * EventBus while the fragment is started, and they either extend or replace the adapter's items.
 */
package ph.obrobex.oneserve.silang.android.fragment.lgu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.SilangLguPhotoAdapter;
import ph.obrobex.oneserve.silang.api.ProfileRequests;
import ph.obrobex.oneserve.silang.model.Attachment;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.android.java.SpacingItemDecoration;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;

public class CityPhotosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SilangLguPhotoAdapter.OnPhotoClickListener, EndlessScrollListener.OnLoadMoreListener {

    private MainActivity activity;

    private SilangLguPhotoAdapter photoAdapter;
    private GridLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    /**
     * Holds the request made by the latest loadPhotos call. onLoadMore relies on loadPhotos having
     * run before it.
     */
    private ApiRequest request;

    public static final String TAG = CityPhotosFragment.class.getName();
    @BindView(R.id.photosRV) RecyclerView photosRV;
    @BindView(R.id.lguSRL) SwipeRefreshLayout lguSRL;

    private void setupViews()
    {
        lguSRL.setOnRefreshListener(this);

        // The grid has 3 columns. The scroll listener is built on this same layout manager, so it
        // follows the grid it is attached to.
        layoutManager = new GridLayoutManager(getHostActivity(), 3);
        photoAdapter = new SilangLguPhotoAdapter(getHostActivity());
        photoAdapter.setListener(this);
        scrollListener = new EndlessScrollListener(layoutManager, this);
        photosRV.addOnScrollListener(scrollListener);
        photosRV.setLayoutManager(layoutManager);
        photosRV.setAdapter(photoAdapter);

        // The default_dimen resource is converted to whole pixels and passed to the item
        // decoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.default_dimen);
        photosRV.addItemDecoration(new SpacingItemDecoration(spacing));
    }

    public static CityPhotosFragment newInstance()
    {
        CityPhotosFragment f = new CityPhotosFragment();
        return f;
    }

    @Override
    public void onPhotoSelected(Attachment photo) {
    }

    public void loadPhotos()
    {
        // The SwipeRefreshLayout is handed to the request. Each call replaces the stored request,
        // so a pull-to-refresh starts paging again from the first page.
        request = ProfileRequests.newInstance(getHostActivity()).fetchPhotos(lguSRL);
        request.loadFirstPage();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        request.loadNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photos;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadPhotos();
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
    public void onResponse(ProfileRequests.ContactsEvent event) {

        JobResult result = event.parse(JobResult.class);
        if(result.success)
        {
            // When hasNext is true, result.data is added after the current items. When it is
            // false, the scroll listener is reset and result.data becomes the whole list. A result
            // with success false leaves the list unchanged.
            if(event.hasNext()) photoAdapter.addItems(result.data);
            else {
                scrollListener.reset();
                photoAdapter.setItems(result.data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen reloads from the first page.
        loadPhotos();
    }

}
