/*
 * Binds the container and category label of a heading row to TypeRecyclerViewAdapter.ViewHolder,
 * failing if either id is absent, and nulls both on unbind.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class TypeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeRecyclerViewAdapter.ViewHolder target;

  public TypeRecyclerViewAdapter$ViewHolder_ViewBinding(TypeRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterCON = null;
    target.categoryTXT = null;
  }
}
