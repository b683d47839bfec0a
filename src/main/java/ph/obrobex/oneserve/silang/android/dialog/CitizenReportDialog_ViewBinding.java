/*
 * Connects CitizenReportDialog's view fields to the views in an inflated layout, and later drops
 * those references. Each instance serves one target, and unbind may run only once.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class CitizenReportDialog_ViewBinding implements Unbinder {
  private CitizenReportDialog target;

  public CitizenReportDialog_ViewBinding(CitizenReportDialog target, View source) {
    this.target = target;

    target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");
    // The field imageRIV is filled from the layout id imageIV, so renaming either side must keep
    // this pairing.
    target.imageRIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageRIV'", ResizableImageView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    CitizenReportDialog target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBTN = null;
    target.imageRIV = null;
    target.dateTXT = null;
    target.contentTXT = null;
  }
}
