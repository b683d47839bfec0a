/*
 * Binds five LinearLayout views from an inflated layout onto the matching fields of a
 * MayorsActionFragment, and clears them again on unbind. The constructor looks up every view by
 * resource id, so the fragment's fields can be used as soon as it returns. unbind may run only
 * once per binding, because a second call finds no target and throws.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class MayorsActionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MayorsActionFragment target;

  public MayorsActionFragment_ViewBinding(MayorsActionFragment target, View source) {
    this.target = target;

    // Each lookup takes the quoted field name along with the id. If the view is missing or is not
    // a LinearLayout, the resulting error names that field.
    target.requestInfoBTN = Utils.findRequiredViewAsType(source, R.id.requestInfoBTN, "field 'requestInfoBTN'", LinearLayout.class);
    target.createRequestBTN = Utils.findRequiredViewAsType(source, R.id.createRequestBTN, "field 'createRequestBTN'", LinearLayout.class);
    target.appointmentBTN = Utils.findRequiredViewAsType(source, R.id.appointmentBTN, "field 'appointmentBTN'", LinearLayout.class);
    target.newsEventBTN = Utils.findRequiredViewAsType(source, R.id.newsEventBTN, "field 'newsEventBTN'", LinearLayout.class);
    target.applyForIdBTN = Utils.findRequiredViewAsType(source, R.id.applyForIdBTN, "field 'applyForIdBTN'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MayorsActionFragment target = this.target;
    // The target is read into a local first, so the fields can still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestInfoBTN = null;
    target.createRequestBTN = null;
    target.appointmentBTN = null;
    target.newsEventBTN = null;
    target.applyForIdBTN = null;
  }
}
