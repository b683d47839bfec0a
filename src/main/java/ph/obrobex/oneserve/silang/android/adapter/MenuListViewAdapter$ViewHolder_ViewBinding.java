/*
 * Binds the single widgetNameTXT view of a menu row into MenuListViewAdapter.ViewHolder and clears
 * it on unbind, which may be called only once.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class MenuListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuListViewAdapter.ViewHolder target;

  public MenuListViewAdapter$ViewHolder_ViewBinding(MenuListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if source has no widgetNameTXT or that view is not a TextView.
    target.widgetNameTXT = Utils.findRequiredViewAsType(source, R.id.widgetNameTXT, "field 'widgetNameTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetNameTXT = null;
  }
}
