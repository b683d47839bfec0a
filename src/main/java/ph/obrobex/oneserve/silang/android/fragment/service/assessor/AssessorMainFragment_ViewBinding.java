/*
 * Assigns the twenty-two @BindView fields of AssessorMainFragment from views found under a given
 * root, and sets every one back to null in unbind. It attaches no listeners; AssessorMainFragment
 * adds those itself in initViews.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class AssessorMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and the only link from this binding to
     * the fragment.
     */
    private AssessorMainFragment target;

    /**
     * Lookups run in field order against source. The first absent id, or a view of the wrong
     * class, throws IllegalStateException and leaves the later fields unassigned.
     */
    public AssessorMainFragment_ViewBinding(AssessorMainFragment target, View source) {
        this.target = target;

        // The type check uses the support-library SwipeRefreshLayout, so the layout must use that
        // same class, or a subclass of it, at this id.
        target.assessorSRL = Utils.findRequiredViewAsType(source, R.id.assessorSRL, "field 'assessorSRL'", SwipeRefreshLayout.class);
        target.assessorSV = Utils.findRequiredViewAsType(source, R.id.assessorSV, "field 'assessorSV'", ScrollView.class);
        target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
        target.headerTXT = Utils.findRequiredViewAsType(source, R.id.headerTXT, "field 'headerTXT'", TextView.class);
        target.tracking1ET = Utils.findRequiredViewAsType(source, R.id.tracking1ET, "field 'tracking1ET'", EditText.class);
        target.tracking2ET = Utils.findRequiredViewAsType(source, R.id.tracking2ET, "field 'tracking2ET'", EditText.class);
        target.tracking3ET = Utils.findRequiredViewAsType(source, R.id.tracking3ET, "field 'tracking3ET'", EditText.class);
        // Fields declared as plain View use findRequiredView, which checks only that the id
        // exists. Any view class is therefore accepted for clearBTN, requestCON, notificationCON
        // and requestPlaceholderCON.
        target.clearBTN = Utils.findRequiredView(source, R.id.clearBTN, "field 'clearBTN'");
        target.headerTrackTXT = Utils.findRequiredViewAsType(source, R.id.headerTrackTXT, "field 'headerTrackTXT'", TextView.class);
        target.requestTabTXT = Utils.findRequiredViewAsType(source, R.id.requestTabTXT, "field 'requestTabTXT'", TextView.class);
        target.notificationTabTXT = Utils.findRequiredViewAsType(source, R.id.notificationTabTXT, "field 'notificationTabTXT'", TextView.class);
        target.requestCON = Utils.findRequiredView(source, R.id.requestCON, "field 'requestCON'");
        // Each of the three lists must be an ExpandableHeightListView or a subclass of it.
        target.requestEHLV = Utils.findRequiredViewAsType(source, R.id.requestEHLV, "field 'requestEHLV'", ExpandableHeightListView.class);
        target.requestMoreTXT = Utils.findRequiredViewAsType(source, R.id.requestMoreTXT, "field 'requestMoreTXT'", TextView.class);
        target.notificationCON = Utils.findRequiredView(source, R.id.notificationCON, "field 'notificationCON'");
        target.requestPlaceholderCON = Utils.findRequiredView(source, R.id.requestPlaceholderCON, "field 'requestPlaceholderCON'");
        target.notificationEHLV = Utils.findRequiredViewAsType(source, R.id.notificationEHLV, "field 'notificationEHLV'", ExpandableHeightListView.class);
        target.notificationMoreTXT = Utils.findRequiredViewAsType(source, R.id.notificationMoreTXT, "field 'notificationMoreTXT'", TextView.class);
        target.requestTypeEHLV = Utils.findRequiredViewAsType(source, R.id.requestTypeEHLV, "field 'requestTypeEHLV'", ExpandableHeightListView.class);
        target.requestTypeMoreTXT = Utils.findRequiredViewAsType(source, R.id.requestTypeMoreTXT, "field 'requestTypeMoreTXT'", TextView.class);
        target.requestTabPB = Utils.findRequiredViewAsType(source, R.id.requestTabPB, "field 'requestTabPB'", ProgressBar.class);
        target.notificationTabPB = Utils.findRequiredViewAsType(source, R.id.notificationTabPB, "field 'notificationTabPB'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AssessorMainFragment target = this.target;
        // A second unbind throws instead of passing quietly, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree. The fragment's
        // own code reads these fields without null checks, so it must not touch them after this
        // until a new binding assigns them.
        target.assessorSRL = null;
        target.assessorSV = null;
        target.imageIV = null;
        target.headerTXT = null;
        target.tracking1ET = null;
        target.tracking2ET = null;
        target.tracking3ET = null;
        target.clearBTN = null;
        target.headerTrackTXT = null;
        target.requestTabTXT = null;
        target.notificationTabTXT = null;
        target.requestCON = null;
        target.requestEHLV = null;
        target.requestMoreTXT = null;
        target.notificationCON = null;
        target.requestPlaceholderCON = null;
        target.notificationEHLV = null;
        target.notificationMoreTXT = null;
        target.requestTypeEHLV = null;
        target.requestTypeMoreTXT = null;
        target.requestTabPB = null;
        // The progress bars are cleared last; the order does not matter, since nothing reads these
        // fields during unbind.
        target.notificationTabPB = null;
    }
}
