/*
 * Drives the home dashboard: a zooming horizontal news carousel, a set of shortcut buttons that
 * route to MainActivity screens, and pull-to-refresh. Every resume and every pull calls
 * refreshDashboard, which asks FeedLoader for the feed. The answer comes back as a DetailCallback
 * event in onResponse, which fills the carousel adapter, and it is received only while the
 * fragment is registered on EventBus between onStart and onStop. Tapping a carousel item opens it
 * in a NewsDialog.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.HomeNewsRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.NewsDialog;
import ph.obrobex.oneserve.silang.model.Post;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.api.FeedLoader;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HomeNewsRecyclerViewAdapter.HomeNewsItemListener {

    //region Fields
    public static final String TAG = HomeFragment.class.getName();
    /**
     * Set in initViews from the host activity; each shortcut in onClick goes through it.
     */
    private MainActivity mainActivity;
    private HomeNewsRecyclerViewAdapter adapter;
    //region Bindings
    @BindView(R.id.newsEventsRV)
    RecyclerView newsRV;
    @BindView(R.id.momentsBTN)
    LinearLayout momentsBTN;
    @BindView(R.id.jobsBTN)
    LinearLayout jobsBTN;
    @BindView(R.id.newsEventBTN)
    LinearLayout newsEventBTN;
    @BindView(R.id.lguBTN)
    LinearLayout lguBTN;
    @BindView(R.id.mayorsBTN)
    LinearLayout mayorsBTN;
    @BindView(R.id.homeSRL)
    SwipeRefreshLayout homeSRL;
    //endregion
    //endregion

    private void setupNewsCarousel() {
        // The true argument turns on circular layout, so the carousel loops. The zoom listener
        // scales items by their distance from the centre, and CenterScrollListener snaps the
        // nearest item to the centre after a scroll.
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        adapter = new HomeNewsRecyclerViewAdapter(getContext());
        newsRV.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes don't alter its own size, so item updates
        // don't force the parent to relayout it.
        newsRV.setHasFixedSize(true);
        newsRV.addOnScrollListener(new CenterScrollListener());
        newsRV.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void refreshDashboard() {
        // homeSRL is handed to the loader; the result comes back as a DetailCallback, which
        // onResponse handles.
        FeedLoader.create(getContext()).loadFeed(homeSRL);
    }

    //region Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void initViews() {
        mainActivity = (MainActivity) getActivity();
        // Requires a stored user with info data; the title is the fixed prefix followed by that
        // user's name as stored.
        mainActivity.showTitle("WELCOME, " + UserStore.getUser().info.data.name);

        setupNewsCarousel();

        homeSRL.setOnRefreshListener(this);
        homeSRL.setBackgroundResource(R.color.colorPrimary);

        momentsBTN.setOnClickListener(this);
        jobsBTN.setOnClickListener(this);
        newsEventBTN.setOnClickListener(this);
        lguBTN.setOnClickListener(this);
        mayorsBTN.setOnClickListener(this);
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
        // Reloads on every resume, not only the first, so returning to this screen refreshes the
        // carousel.
        refreshDashboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.momentsBTN:
                mainActivity.showMoment();
                break;
            case R.id.jobsBTN:
                // "job" is the only argument passed to openJob here.
                mainActivity.openJob("job");
                break;
            case R.id.newsEventBTN:
                mainActivity.showNews();
                break;
            case R.id.lguBTN:
                mainActivity.showLgu();
                break;
            case R.id.mayorsBTN:
                mainActivity.showMayorsAction();
                break;
            default:
        }
    }

    /**
     * When response.hasNext() is true the items are appended to the carousel; otherwise they
     * replace its contents. A failed result leaves the carousel unchanged.
     */
    @Subscribe
    public void onResponse(FeedLoader.DetailCallback response) {
        JobResult result = response.parse(JobResult.class);
        if (result.success) {
            if (response.hasNext()) {
                adapter.addItems(result.data);
            } else {
                adapter.setItems(result.data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as onResume.
        refreshDashboard();
    }
    //endregion

    //region Helper Methods
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    //endregion

    //region List Item Event Implementations
    @Override
    public void onItemSelected(Post post) {
        // The dialog is shown with the fragment manager returned by getFragmentManager(), under
        // this fragment's TAG.
        NewsDialog.newInstance(post).show(getFragmentManager(), TAG);
    }
    //endregion
}
