/*
 * Ties a DefaultRecyclerViewAdapter.ViewHolder to its row view. The constructor finds nameTXT
 * under source and stores it on the holder. unbind clears that field and the held target, so a
 * second unbind finds target null and throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DefaultRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultRecyclerViewAdapter.ViewHolder target;

  public DefaultRecyclerViewAdapter$ViewHolder_ViewBinding(DefaultRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
  }
}
