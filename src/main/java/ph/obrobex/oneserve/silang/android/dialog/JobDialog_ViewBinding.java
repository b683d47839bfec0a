/*
 * Assigns JobDialog's five view fields from an inflated layout, and clears them in unbind.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class JobDialog_ViewBinding implements Unbinder {
  private JobDialog target;

  public JobDialog_ViewBinding(JobDialog target, View source) {
    this.target = target;

    target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");
    // Here imageRIV comes from the id imageRIV, unlike CitizenReportDialog_ViewBinding, which
    // reads it from imageIV.
    target.imageRIV = Utils.findRequiredViewAsType(source, R.id.imageRIV, "field 'imageRIV'", ResizableImageView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    // contentTXT must be a WrapContentWebView in the layout, or the typed lookup throws an
    // exception naming the field.
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", WrapContentWebView.class);
    target.titleBarTXT = Utils.findRequiredViewAsType(source, R.id.titleBarTXT, "field 'titleBarTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    JobDialog target = this.target;
    // unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBTN = null;
    target.imageRIV = null;
    target.dateTXT = null;
    target.contentTXT = null;
    target.titleBarTXT = null;
  }
}
