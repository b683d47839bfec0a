/*
 * Binds ServicesFragment's swipe layout, RecyclerView and placeholder container by resource id,
 * then nulls those fields on unbind. ServicesFragment sets up its refresh listener and list from
 * these fields, so they must be bound before that setup runs, and unbind may be called only once.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.serviceSRL = Utils.findRequiredViewAsType(source, R.id.serviceSRL, "field 'serviceSRL'", SwipeRefreshLayout.class);
    target.serviceRV = Utils.findRequiredViewAsType(source, R.id.serviceRV, "field 'serviceRV'", RecyclerView.class);
    // The placeholder is looked up untyped, because its field is declared as a plain View.
    target.servicePlaceholderCON = Utils.findRequiredView(source, R.id.servicePlaceholderCON, "field 'servicePlaceholderCON'");
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // A repeated unbind reaches this check with a null target and throws, instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceSRL = null;
    target.serviceRV = null;
    target.servicePlaceholderCON = null;
  }
}
