/*
 * Binds LeipoFragment's refresh layout, list and placeholder views from a layout root and clears
 * them again. Each lookup throws an exception naming the field if its id is missing, and unbind
 * may be called only once.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class LeipoFragment_ViewBinding implements Unbinder {
    private LeipoFragment target;

    public LeipoFragment_ViewBinding(LeipoFragment target, View source) {
        this.target = target;

        target.newsSRL = Utils.findRequiredViewAsType(source, R.id.newsSRL, "field 'newsSRL'", SwipeRefreshLayout.class);
        target.newsRV = Utils.findRequiredViewAsType(source, R.id.newsRV, "field 'newsRV'", RecyclerView.class);
        target.newsPlaceholderCON = Utils.findRequiredView(source, R.id.newsPlaceholderCON, "field 'newsPlaceholderCON'");
    }

    @Override
    public void unbind() {
        LeipoFragment target = this.target;
        // A repeated unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsSRL = null;
        target.newsRV = null;
        target.newsPlaceholderCON = null;
    }
}
