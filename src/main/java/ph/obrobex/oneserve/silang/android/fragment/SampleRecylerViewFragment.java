/*
 * Shows twenty sample NameItems in a RecyclerView, filled by DefaultRecyclerViewAdapter and laid
 * out as a vertical list by a LinearLayoutManager.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.DefaultRecyclerViewAdapter;
import ph.obrobex.oneserve.silang.model.NameItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class SampleRecylerViewFragment extends BaseFragment {

    public static final String TAG = SampleRecylerViewFragment.class.getName();

    private DefaultRecyclerViewAdapter adapter;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.defaultRV)
    RecyclerView defaultRV;

    /**
     * Same data as the list-view sample: ids 0 to 19, each named "name " plus its id, so id 19
     * becomes "name 19".
     */
    private List<NameItem> createSampleItems() {
        List<NameItem> items = new ArrayList<>();
        for (int x = 0; x < 20; x++) {
            NameItem item = new NameItem();
            item.id = x;
            item.name = "name " + x;
            items.add(item);
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recylerview;
    }

    @Override
    public void initViews() {
        adapter = new DefaultRecyclerViewAdapter(getContext());
        adapter.setItems(createSampleItems());

        layoutManager = new LinearLayoutManager(getContext());

        // A RecyclerView draws no items without a layout manager, so one is set next to the
        // adapter.
        defaultRV.setLayoutManager(layoutManager);
        defaultRV.setAdapter(adapter);
    }
}
