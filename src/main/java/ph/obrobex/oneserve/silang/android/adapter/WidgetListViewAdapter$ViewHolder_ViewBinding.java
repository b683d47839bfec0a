/*
 * Binds the label and icon of a home row to WidgetListViewAdapter.ViewHolder, failing if either is
 * missing or of the wrong class. unbind nulls both fields and may run only once.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class WidgetListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WidgetListViewAdapter.ViewHolder target;

  public WidgetListViewAdapter$ViewHolder_ViewBinding(WidgetListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homeTXT = Utils.findRequiredViewAsType(source, R.id.homeTXT, "field 'homeTXT'", TextView.class);
    target.homeIV = Utils.findRequiredViewAsType(source, R.id.homeIV, "field 'homeIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    WidgetListViewAdapter.ViewHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTXT = null;
    target.homeIV = null;
  }
}
