/*
 * Connects JobFragment's four @BindView fields to its inflated layout. The constructor fills them
 * from the source view; unbind clears them once and throws if called again.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.job;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment target;

    public JobFragment_ViewBinding(JobFragment target, View source) {
        this.target = target;

        target.jobSRL = Utils.findRequiredViewAsType(source, R.id.jobSRL, "field 'jobSRL'", SwipeRefreshLayout.class);
        target.jobRV = Utils.findRequiredViewAsType(source, R.id.jobRV, "field 'jobRV'", RecyclerView.class);
        // Untyped lookup, because these two fields are declared as plain View. A missing id still
        // throws at bind time.
        target.jobPlaceholderCON = Utils.findRequiredView(source, R.id.jobPlaceholderCON, "field 'jobPlaceholderCON'");
        target.postBTN = Utils.findRequiredView(source, R.id.postBTN, "field 'postBTN'");
    }

    @Override
    public void unbind() {
        JobFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jobSRL = null;
        target.jobRV = null;
        target.jobPlaceholderCON = null;
        target.postBTN = null;
    }
}
