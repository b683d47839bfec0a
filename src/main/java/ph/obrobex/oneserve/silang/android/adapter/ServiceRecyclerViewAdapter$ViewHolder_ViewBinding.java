/*
 * Binds the single serviceTXT field of a ServiceRecyclerViewAdapter.ViewHolder to its TextView
 * found by id under the row's root, and nulls it on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ServiceRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceRecyclerViewAdapter.ViewHolder target;

  public ServiceRecyclerViewAdapter$ViewHolder_ViewBinding(ServiceRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if serviceTXT is absent or is not a TextView.
    target.serviceTXT = Utils.findRequiredViewAsType(source, R.id.serviceTXT, "field 'serviceTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTXT = null;
  }
}
