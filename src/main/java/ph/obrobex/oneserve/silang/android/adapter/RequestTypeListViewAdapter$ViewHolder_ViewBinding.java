/*
 * Binds a RequestTypeListViewAdapter.ViewHolder's title text, indicator view and row container to
 * views found by id under the row's root, and nulls those fields on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class RequestTypeListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestTypeListViewAdapter.ViewHolder target;

  public RequestTypeListViewAdapter$ViewHolder_ViewBinding(RequestTypeListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout; the title lookup also throws if the
    // view is not a TextView.
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.requestTypeIndicatorView = Utils.findRequiredView(source, R.id.requestTypeIndicatorView, "field 'requestTypeIndicatorView'");
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    RequestTypeListViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.requestTypeIndicatorView = null;
    target.adapterCON = null;
  }
}
