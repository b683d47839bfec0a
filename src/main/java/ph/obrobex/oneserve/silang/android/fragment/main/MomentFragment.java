/*
 * Shows a paged, pull-to-refresh list of bulletins, lets the user post a new one through a dialog,
 * and lets them delete one after confirming. Requests go out through DocumentRequests, and their
 * results come back as EventBus events that this fragment only receives between onStart and
 * onStop. Every resume and every swipe refresh reloads the first page. Scrolling near the end asks
 * the stored loader for the next page. Each successful list, upload or delete result updates the
 * adapter and then toggles between the list and the placeholder image.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.MomentRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.android.dialog.SendMomentDialog;
import ph.obrobex.oneserve.silang.android.dialog.defaultdialog.ConfirmationDialog;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.api.DocumentRequests;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseModel;
import ph.obrobex.oneserve.silang.vendor.android.java.EndlessScrollListener;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class MomentFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    MomentRecyclerViewAdapter.MomentItemListener,
    EndlessScrollListener.OnLoadMoreListener {

  public static final String TAG = MomentFragment.class.getName();

  @BindView(R.id.momentFAB)
  FloatingActionButton momentFAB;
  @BindView(R.id.placeholderMoment)
  ImageView placeholderMoment;
  @BindView(R.id.momentSRL)
  SwipeRefreshLayout momentSRL;
  @BindView(R.id.momentRV)
  RecyclerView momentRV;

  private EndlessScrollListener scrollListener;
  private LinearLayoutManager layoutManager;
  private MomentRecyclerViewAdapter adapter;
  private MainActivity activity;
  /**
   * Holds the request made by the latest loadMoments call. onLoadMore continues paging from it, so
   * it is replaced on every reload.
   */
  private ApiRequest loader;

  /**
   * Called from initViews. The scroll listener is built on the same layoutManager that the
   * RecyclerView uses, so it reads positions from the list it watches.
   */
  private void setupRecyclerView() {
    momentSRL.setOnRefreshListener(this);

    layoutManager = new LinearLayoutManager(getContext());
    adapter = new MomentRecyclerViewAdapter(getContext());
    adapter.setListener(this);

    scrollListener = new EndlessScrollListener(layoutManager, this);
    momentRV.addOnScrollListener(scrollListener);
    momentRV.setAdapter(adapter);
    momentRV.setLayoutManager(layoutManager);
  }

  /**
   * Keeps exactly one of the two views visible. With 3 items the list shows and the placeholder is
   * gone; with 0 items the reverse happens.
   */
  private void updatePlaceholderVisibility() {
    placeholderMoment.setVisibility(adapter.getItemCount() > 0 ? View.GONE: View.VISIBLE);
    momentRV.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE: View.GONE);
  }

  public MomentFragment() {
    // Required empty public constructor
  }

  public static MomentFragment newInstance() {
    return new MomentFragment();
  }

  /**
   * Runs on every resume and refresh. It creates a fresh request each time, so paging always
   * restarts from that request's first page.
   */
  public void loadMoments() {
    loader = DocumentRequests.newInstance(getContext())
        .fetchList(momentSRL);

    loader.loadFirstPage();
  }

  /**
   * Only sends the delete request. The row is removed later, and only if a successful DeleteEvent
   * arrives.
   */
  public void deleteMoment(int bulletinPid) {
    DocumentRequests.newInstance(getContext())
        .deleteItem(bulletinPid);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_moment;
  }

  @Override
  public void initViews() {
    // Casts the host to MainActivity, so hosting this fragment in any other activity throws
    // ClassCastException here.
    activity = ((MainActivity) getActivity());
    activity.showTitle(getString(R.string.title_moment));

    momentFAB.setOnClickListener(this);

    setupRecyclerView();

    Log.d(TAG, "onViewReady: " + UserStore.getUserId());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Events posted while the fragment is stopped are not delivered to it. onResume reloads the
    // list afterwards.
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
    loadMoments();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.momentFAB:
        SendMomentDialog
            .newInstance()
            .show(getFragmentManager(), SendMomentDialog.TAG);
        break;
    }
  }

  @Override
  public void onRefresh() {
    loadMoments();
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount) {
    loader.loadNext();
  }

  @Override
  public void onItemClick(Bulletin bulletin) {

  }

  @Override
  public void onItemRemove(final Bulletin bulletin) {

    // Nothing is deleted unless the positive button is pressed. Cancel only dismisses the dialog.
    final ConfirmationDialog dialog = ConfirmationDialog.newInstance();
    dialog
        .setDescription("Are you sure you want to delete this moment?")
        .setIconResId(R.drawable.icon_information)
        .setNegativeText("Cancel")
        .setNegativeListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        })
        .setPositiveText("Delete")
        .setPositiveListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            deleteMoment(bulletin.id);
            dialog.dismiss();
          }
        })
        .showDialog(getChildFragmentManager());
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(DocumentRequests.DeleteEvent event) {
    // On failure nothing changes. On success, data is cast to BaseModel so the adapter can remove
    // the matching item.
    ApiResponse2 response = event.parse(ApiResponse2.class);

    if (response.success) {
      adapter.removeItem((BaseModel) response.data);
      updatePlaceholderVisibility();
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(DocumentRequests.ListEvent event) {
    // When the event reports hasNext, the new items are appended. Otherwise the list is replaced
    // and the scroll listener is reset. A failed result leaves both the list and the placeholder
    // as they were.
    JobResult result = event.parse(JobResult.class);

    if (result.success) {
      if (event.hasNext()) {
        adapter.addItems(result.data);
      } else {
        scrollListener.reset();
        adapter.setItems(result.data);
      }
      updatePlaceholderVisibility();
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResponse(DocumentRequests.UploadEvent event) {
    // A successful upload is inserted at position 0, and the list scrolls to the top to show it.
    ApiResponse2 response = event.parse(ApiResponse2.class);

    if (response.success) {
      adapter.addItem((BaseModel) response.data, 0);
      layoutManager.scrollToPosition(0);
      updatePlaceholderVisibility();
    }
  }
}
