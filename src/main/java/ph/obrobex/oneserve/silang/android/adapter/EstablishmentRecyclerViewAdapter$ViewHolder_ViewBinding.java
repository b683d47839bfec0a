/*
 * Binds three text views, cityTXT, addressTXT and contactTXT, from the row view to an
 * EstablishmentRecyclerViewAdapter.ViewHolder. Each is looked up by id and must exist as a
 * TextView. unbind nulls all three along with the stored target. A repeated unbind throws
 * IllegalStateException because the target is already null.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class EstablishmentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EstablishmentRecyclerViewAdapter.ViewHolder target;

  public EstablishmentRecyclerViewAdapter$ViewHolder_ViewBinding(EstablishmentRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cityTXT = Utils.findRequiredViewAsType(source, R.id.cityTXT, "field 'cityTXT'", TextView.class);
    target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);
    target.contactTXT = Utils.findRequiredViewAsType(source, R.id.contactTXT, "field 'contactTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    EstablishmentRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTXT = null;
    target.addressTXT = null;
    target.contactTXT = null;
  }
}
