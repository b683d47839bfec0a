package ph.obrobex.oneserve.silang.android.fragment.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.WidgetActivity;
import ph.obrobex.oneserve.silang.android.adapter.WidgetRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.api.ListLoader;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.java.DividerDecoration;

/**
 * Lists the items of one widget. Pull to refresh and each onResume() call reload it, and results arrive
 * through an EventBus subscription.
 */
public class ListFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener,
		WidgetRecyclerViewAdapter.WidgetRecyclerClickListener{

	public static final String TAG = ListFragment.class.getName();

	@BindView(R.id.widgetSRL)
	SwipeRefreshLayout widgetSRL;

	@BindView(R.id.widgetRV)
	RecyclerView widgetRV;

	private WidgetActivity activity;
	private WidgetRecyclerViewAdapter adapter;
	private LinearLayoutManager layoutManager;

	/**
	 * Set only by newInstance. loadWidget reads its id, so it must be non-null before any load.
	 */
	private WorkItem widget;

	/* Setup needs */
	private void setupRecyclerView() {
		widgetSRL.setOnRefreshListener(this);

		adapter = new WidgetRecyclerViewAdapter(getContext());
		// Sends item clicks to onWidgetSelected.
		adapter.setListener(this);

		layoutManager = new LinearLayoutManager(getContext());

		// The spacing comes from R.dimen.default_dimen, converted to whole pixels by
		// getDimensionPixelSize.
		widgetRV.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL)
				.setDividerSize(getContext().getResources().getDimensionPixelSize(R.dimen.default_dimen)));
		widgetRV.setLayoutManager(layoutManager);
		widgetRV.setAdapter(adapter);
	}

	/* Static constructor needs */
	public static ListFragment newInstance(WorkItem widget) {
		ListFragment fragment = new ListFragment();

		fragment.widget = widget;
		return fragment;
	}

	/* Widget list action needs */
	private void loadWidget() {
		ListLoader.create(getContext()).loadItemsById(widgetSRL, widget.id);
	}

	/* Widget recyclerview event needs */
	@Override public void onWidgetSelected(WorkItem widget) {
		// Only "single_page" and "list" open anything, and other types are ignored. A null type
		// throws, as any String switch does on null.
		switch (widget.type) {
			case "single_page" :
				activity.openWidget(widget, "single_page");
				break;

			case "list" :
				activity.openWidget(widget, "list");
				break;
		}
	}

	/* Lifecycle needs */
	@Override public int getLayoutId() {
		return R.layout.fragment_widget_list;
	}

	/**
	 * Here super.onStart() runs before the EventBus call, while onStop() makes its EventBus call before
	 * super.onStop(). Keep the two mirrored.
	 */
	@Override public void onStart() {
		super.onStart();

		EventBus.getDefault().register(this);
	}

	@Override public void onRefresh() {
		loadWidget();
	}

	@Override public void onStop() {
		EventBus.getDefault().unregister(this);

		super.onStop();
	}

	@Override public void initViews() {
		// Must run before setupRecyclerView and before any response or click. The cast fails
		// unless getContext() returns a WidgetActivity.
		activity = (WidgetActivity) getContext();
		setupRecyclerView();
	}
	/* Widget list response globalevent handler needs */
	@Subscribe
	public void onResponse(ListLoader.PageResultEvent event) {

		// Every PageResultEvent reaches here, and nothing checks that it belongs to widget.id.
		ApiResponse2 response = event.parse(ApiResponse2.class);

		// On failure the title and list stay as they were. On success, data must be a WorkItem
		// with children set, or the cast or dereference fails.
		if(response.success) {
			activity.showTitle(((WorkItem) response.data).title);

			adapter.setItems(((WorkItem) response.data).children.items);
		}
	}

	/**
	 * Loads again after super.onResume() on every call, not only the first.
	 */
	@Override public void onResume() {
		super.onResume();

		loadWidget();
	}
}
