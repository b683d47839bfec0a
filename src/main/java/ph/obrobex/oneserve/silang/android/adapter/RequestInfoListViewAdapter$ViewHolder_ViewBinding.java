/*
 * Binds a RequestInfoListViewAdapter.ViewHolder's five view fields to views found by id under the
 * row's root view, and clears them again on unbind. The constructor fills each field once; unbind
 * nulls them and drops the holder, so it can run only once per binding.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class RequestInfoListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestInfoListViewAdapter.ViewHolder target;

  public RequestInfoListViewAdapter$ViewHolder_ViewBinding(RequestInfoListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout, naming the field in the
    // message; typed lookups also throw if the view is not the expected class.
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.statusCON = Utils.findRequiredView(source, R.id.statusCON, "field 'statusCON'");
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.viewTXT = Utils.findRequiredViewAsType(source, R.id.viewTXT, "field 'viewTXT'", TextView.class);
    target.durationTXT = Utils.findRequiredViewAsType(source, R.id.durationTXT, "field 'durationTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestInfoListViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.statusCON = null;
    target.imageIV = null;
    target.viewTXT = null;
    target.durationTXT = null;
  }
}
