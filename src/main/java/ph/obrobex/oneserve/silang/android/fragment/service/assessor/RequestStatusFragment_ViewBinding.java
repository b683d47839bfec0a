/*
 * Connects RequestStatusFragment's @BindView fields to the views of an inflated layout. The
 * constructor looks up each id in the source view and writes the result straight into the
 * fragment's package-visible fields. unbind nulls them again and can run only once per binding.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class RequestStatusFragment_ViewBinding implements Unbinder {
    private RequestStatusFragment target;

    public RequestStatusFragment_ViewBinding(RequestStatusFragment target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException if the id is absent from the layout or
        // the view is of another type. A layout missing any of these ids therefore fails at bind
        // time, not later.
        target.statusSRL = Utils.findRequiredViewAsType(source, R.id.statusSRL, "field 'statusSRL'", SwipeRefreshLayout.class);
        target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
        target.codeLBL = Utils.findRequiredViewAsType(source, R.id.codeLBL, "field 'codeLBL'", TextView.class);
        target.codeTXT = Utils.findRequiredViewAsType(source, R.id.codeTXT, "field 'codeTXT'", TextView.class);
        target.durationTXT = Utils.findRequiredViewAsType(source, R.id.durationTXT, "field 'durationTXT'", TextView.class);
        target.taskTXT = Utils.findRequiredViewAsType(source, R.id.taskTXT, "field 'taskTXT'", TextView.class);
        target.tastkStatusTXT = Utils.findRequiredViewAsType(source, R.id.tastkStatusTXT, "field 'tastkStatusTXT'", TextView.class);
        target.statusEHLV = Utils.findRequiredViewAsType(source, R.id.statusEHLV, "field 'statusEHLV'", ExpandableHeightListView.class);
        target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
        target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
        target.sendBTN = Utils.findRequiredViewAsType(source, R.id.sendBTN, "field 'sendBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestStatusFragment target = this.target;
        // A second unbind call reaches this check and throws, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call fails fast instead of touching
        // the fragment again.
        this.target = null;

        // After this point, fragment methods that touch views, such as showRequest or
        // setSendVisible, would throw NullPointerException.
        target.statusSRL = null;
        target.titleTXT = null;
        target.codeLBL = null;
        target.codeTXT = null;
        target.durationTXT = null;
        target.taskTXT = null;
        target.tastkStatusTXT = null;
        target.statusEHLV = null;
        target.statusTXT = null;
        target.dateTXT = null;
        target.sendBTN = null;
    }
}
