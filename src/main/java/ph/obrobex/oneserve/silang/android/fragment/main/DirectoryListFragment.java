/*
 * A two-pane directory in MainActivity: one list of directory entries, and a second list holding
 * the establishments of the chosen entry. loadEstablishments requests the data on resume and on
 * pull-to-refresh. The reply comes as EstablishmentApi.EstablishmentsEvent on EventBus between
 * onStart and onStop. Each successful reply fills the directory list, selects its first entry and
 * shows that entry's establishments. Tapping an entry swaps the establishment list for its
 * establishments, and the map button switches the activity to the map view.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.DirectoryListRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.adapter.EstablishmentRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.EstablishmentList;
import ph.obrobex.oneserve.silang.api.EstablishmentApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.DividerDecoration;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class DirectoryListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        DirectoryListRecyclerViewAdapter.DirectoryListItemListener
{

    public static final String TAG = DirectoryListFragment.class.getName();

    public static DirectoryListFragment newInstance() {
        return new DirectoryListFragment();
    }

    @BindView(R.id.establishmentSRL) SwipeRefreshLayout establishmentSRL;
    @BindView(R.id.establishmentRV) RecyclerView establishmentRV;
    @BindView(R.id.listBTN) View listBTN;
    @BindView(R.id.mapBTN) View mapBTN;
    @BindView(R.id.directoryPB) ProgressBar directoryPB;
    @BindView(R.id.directoryRV) RecyclerView directoryRV;

    private MainActivity mainActivity;
    private LinearLayoutManager directoryLayoutManager;
    private LinearLayoutManager establishmentLayoutManager;
    /**
     * Holds EstablishmentList items; onResponse casts its first item to that type.
     */
    private DirectoryListRecyclerViewAdapter directoryAdapter;
    private EstablishmentRecyclerViewAdapter establishmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_directory_list;
    }

    // Subscribes to response events
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadEstablishments();
    }

    // Unsubscribes from response events
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        mainActivity = (MainActivity) getActivity();
        mainActivity.showTitle(getString(R.string.title_directory));

        mapBTN.setOnClickListener(this);
        setupDirectoryList();
        setupEstablishmentList();
    }

    private void setupDirectoryList() {
        // The swipe-to-refresh gesture on the establishment pane reloads the whole directory, not
        // just the visible establishments.
        establishmentSRL.setOnRefreshListener(this);
        directoryAdapter = new DirectoryListRecyclerViewAdapter(getContext());
        directoryAdapter.setListener(this);
        directoryLayoutManager = new LinearLayoutManager(getContext());
        directoryRV.setLayoutManager(directoryLayoutManager);
        directoryRV.setAdapter(directoryAdapter);
    }

    private void setupEstablishmentList() {
        establishmentLayoutManager = new LinearLayoutManager(getContext());
        establishmentRV.setLayoutManager(establishmentLayoutManager);
        // Dividers are drawn between establishment rows at the pixel size of
        // R.dimen.default_dimen.
        establishmentRV.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setDividerSize(getResources().getDimensionPixelSize(R.dimen.default_dimen)));
        establishmentAdapter = new EstablishmentRecyclerViewAdapter(getContext());
        establishmentRV.setAdapter(establishmentAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mapBTN:
                mainActivity.showDirectoryMap();
                break;
        }
    }

    @Override
    public void onItemSelected(EstablishmentList item) {
        // Only the right-hand list changes; the data already sits inside the tapped entry, so
        // nothing is fetched.
        establishmentAdapter.setItems(item.establishments.data);
    }

    public void loadEstablishments() {
        // No request object is kept, so there is no load-more path here. establishmentSRL is
        // handed to the request with the load.
        EstablishmentApi.create(getContext()).loadEstablishments(establishmentSRL);
    }

    @Subscribe
    public void onResponse(EstablishmentApi.EstablishmentsEvent event) {
        JobResult result = event.parse(JobResult.class);
        if (result.success) {
            // hasNext() true means a later page, which is appended; otherwise the reply replaces
            // all entries.
            if (event.hasNext()) directoryAdapter.addItems(result.data);
            else directoryAdapter.setItems(result.data);

            // Select the first directory entry and show its establishments
            if (directoryAdapter.getItemCount() > 0) {
                directoryAdapter.selectItem(0);
                // getItem returns a general type, so it is cast to EstablishmentList to reach its
                // establishments.
                EstablishmentList firstItem = (EstablishmentList) directoryAdapter.getItem(0);
                establishmentAdapter.setItems(firstItem.establishments.data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the directory every time the fragment resumes, which also resets the selection
        // to the first entry.
        loadEstablishments();
    }
}
