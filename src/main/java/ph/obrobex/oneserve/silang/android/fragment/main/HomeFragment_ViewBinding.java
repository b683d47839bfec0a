/*
 * Assigns HomeFragment's bound view fields from a layout root and releases them again. unbind may
 * run once, and afterwards the fragment's view fields are null, so the fragment must not touch
 * those views.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if its id is missing from
        // source, and the typed lookups also check the view's class.
        target.homeSRL = Utils.findRequiredViewAsType(source, R.id.homeSRL, "field 'homeSRL'", SwipeRefreshLayout.class);
        // The newsRV field is bound to the newsEventsRV id, so the field name and the layout id
        // differ. Renaming either one means updating this line.
        target.newsRV = Utils.findRequiredViewAsType(source, R.id.newsEventsRV, "field 'newsRV'", RecyclerView.class);
        target.momentsBTN = Utils.findRequiredViewAsType(source, R.id.momentsBTN, "field 'momentsBTN'", LinearLayout.class);
        target.jobsBTN = Utils.findRequiredViewAsType(source, R.id.jobsBTN, "field 'jobsBTN'", LinearLayout.class);
        target.newsEventBTN = Utils.findRequiredViewAsType(source, R.id.newsEventBTN, "field 'newsEventBTN'", LinearLayout.class);
        target.lguBTN = Utils.findRequiredViewAsType(source, R.id.lguBTN, "field 'lguBTN'", LinearLayout.class);
        target.mayorsBTN = Utils.findRequiredViewAsType(source, R.id.mayorsBTN, "field 'mayorsBTN'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The first call nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeSRL = null;
        target.newsRV = null;
        target.momentsBTN = null;
        target.jobsBTN = null;
        target.newsEventBTN = null;
        target.lguBTN = null;
        target.mayorsBTN = null;
    }
}
