/*
 * Assigns the ListView of a SampleListViewFragment from a root view by id and clears it on unbind.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SampleListViewFragment_ViewBinding implements Unbinder {
    private SampleListViewFragment target;

    public SampleListViewFragment_ViewBinding(SampleListViewFragment target, View source) {
        this.target = target;

        target.defaultLV = Utils.findRequiredViewAsType(source, R.id.defaultLV, "field 'defaultLV'", ListView.class);
    }

    @Override
    public void unbind() {
        SampleListViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.defaultLV = null;
    }
}
