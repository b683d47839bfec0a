/*
 * Shows twenty generated NameItems in a ListView through DefaultListViewAdapter, built anew each
 * time initViews runs.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.DefaultListViewAdapter;
import ph.obrobex.oneserve.silang.model.NameItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class SampleListViewFragment extends BaseFragment {

    public static final String TAG = SampleListViewFragment.class.getName();

    private DefaultListViewAdapter adapter;

    @BindView(R.id.defaultLV)
    ListView defaultLV;

    /**
     * Builds ids 0 to 19 with matching names, e.g. id 3 gets the name "name 3".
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
        return R.layout.fragment_listview;
    }

    @Override
    public void initViews() {
        adapter = new DefaultListViewAdapter(getContext());
        // The items are set before the adapter is attached, so the ListView finds all twenty when
        // it first queries the adapter.
        adapter.setItems(createSampleItems());

        defaultLV.setAdapter(adapter);
    }
}
