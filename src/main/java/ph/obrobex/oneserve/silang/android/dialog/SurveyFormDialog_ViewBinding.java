/*
 * Assigns SurveyFormDialog's seven view fields from the inflated layout and clears them on unbind.
 * The four list views are checked as ExpandableHeightListView, submitBTN and titleBarTXT as
 * TextView, and backBTN as ImageView, so the layout must declare matching types. After unbind the
 * dialog's fields are null, and the binding refuses a second call.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ExpandableHeightListView;

public class SurveyFormDialog_ViewBinding implements Unbinder {
  private SurveyFormDialog target;

  /**
   * Each lookup throws when its id is missing or the view has the wrong class, naming the field in
   * the message.
   */
  public SurveyFormDialog_ViewBinding(SurveyFormDialog target, View source) {
    this.target = target;

    target.submitBTN = Utils.findRequiredViewAsType(source, R.id.submitBTN, "field 'submitBTN'", TextView.class);
    target.titleBarTXT = Utils.findRequiredViewAsType(source, R.id.titleBarTXT, "field 'titleBarTXT'", TextView.class);
    target.backBTN = Utils.findRequiredViewAsType(source, R.id.backBTN, "field 'backBTN'", ImageView.class);
    target.speedServiceEHLV = Utils.findRequiredViewAsType(source, R.id.speedServiceEHLV, "field 'speedServiceEHLV'", ExpandableHeightListView.class);
    target.clarityEHLV = Utils.findRequiredViewAsType(source, R.id.clarityEHLV, "field 'clarityEHLV'", ExpandableHeightListView.class);
    target.overallEHLV = Utils.findRequiredViewAsType(source, R.id.overallEHLV, "field 'overallEHLV'", ExpandableHeightListView.class);
    target.qualitativeEHLV = Utils.findRequiredViewAsType(source, R.id.qualitativeEHLV, "field 'qualitativeEHLV'", ExpandableHeightListView.class);
  }

  @Override public void unbind() {
    SurveyFormDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind fails here instead of
    // touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBTN = null;
    target.titleBarTXT = null;
    target.backBTN = null;
    target.speedServiceEHLV = null;
    target.clarityEHLV = null;
    target.overallEHLV = null;
    target.qualitativeEHLV = null;
  }
}
