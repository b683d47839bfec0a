/*
 * Ties the RecyclerView field of a SampleRecylerViewFragment to the view with that id in a root
 * view, and nulls it on unbind.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SampleRecylerViewFragment_ViewBinding implements Unbinder {
    private SampleRecylerViewFragment target;

    public SampleRecylerViewFragment_ViewBinding(SampleRecylerViewFragment target, View source) {
        this.target = target;

        // Throws if source holds no RecyclerView with this id.
        target.defaultRV = Utils.findRequiredViewAsType(source, R.id.defaultRV, "field 'defaultRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SampleRecylerViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target goes null first, so unbind works only once per binding.
        this.target = null;

        target.defaultRV = null;
    }
}
