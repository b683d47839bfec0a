/*
 * Binds ListFragment's two view fields from an inflated layout and clears them again: the
 * constructor looks up widgetSRL and widgetRV by id with ButterKnife's required lookup, and
 * unbind() sets both fields back to null.
 */
package ph.obrobex.oneserve.silang.android.fragment.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.widgetSRL = Utils.findRequiredViewAsType(source, R.id.widgetSRL, "field 'widgetSRL'", SwipeRefreshLayout.class);
    target.widgetRV = Utils.findRequiredViewAsType(source, R.id.widgetRV, "field 'widgetRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // A second unbind() finds target already null and throws, so bindings can be cleared only once
    // per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetSRL = null;
    target.widgetRV = null;
  }
}
