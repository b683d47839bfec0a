/*
 * Binds the five view fields of YouthAffairsDialog to views with matching ids under source, and
 * later clears them. A missing id throws during construction, as does a view of the wrong class in
 * a typed lookup, so a layout that does not match fails at once. unbind nulls every field and
 * forgets the target.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class YouthAffairsDialog_ViewBinding implements Unbinder {
  private YouthAffairsDialog target;

  public YouthAffairsDialog_ViewBinding(YouthAffairsDialog target, View source) {
    this.target = target;

    target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");
    target.imageRIV = Utils.findRequiredViewAsType(source, R.id.imageRIV, "field 'imageRIV'", ResizableImageView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", WrapContentWebView.class);
    target.titleBarTXT = Utils.findRequiredViewAsType(source, R.id.titleBarTXT, "field 'titleBarTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    YouthAffairsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a later unbind finds null and throws, instead of nulling
    // fields on a dialog that is already unbound.
    this.target = null;

    target.backBTN = null;
    target.imageRIV = null;
    target.dateTXT = null;
    target.contentTXT = null;
    target.titleBarTXT = null;
  }
}
