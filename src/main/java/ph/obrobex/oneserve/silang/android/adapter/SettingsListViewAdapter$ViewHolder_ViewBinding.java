/*
 * Binds the title, content, edit button and container fields of a
 * SettingsListViewAdapter.ViewHolder to views found by id under the row's root, and nulls all four
 * on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SettingsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingsListViewAdapter.ViewHolder target;

  public SettingsListViewAdapter$ViewHolder_ViewBinding(SettingsListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing; typed lookups also throw when the view has
    // another class, so editBTN must be an ImageView in the layout.
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.editBTN = Utils.findRequiredViewAsType(source, R.id.editBTN, "field 'editBTN'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    SettingsListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.contentTXT = null;
    target.editBTN = null;
    target.adapterCON = null;
  }
}
