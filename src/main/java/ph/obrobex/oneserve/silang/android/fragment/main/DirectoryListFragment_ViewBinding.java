/*
 * Binds the six views of DirectoryListFragment into its fields and releases them. The constructor
 * throws if any id is missing from source or a typed view has the wrong class. unbind may run only
 * once, because it clears its target reference before nulling the fields. Afterwards the
 * fragment's view fields are null.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DirectoryListFragment_ViewBinding implements Unbinder {
  private DirectoryListFragment target;

  public DirectoryListFragment_ViewBinding(DirectoryListFragment target, View source) {
    this.target = target;

    target.establishmentSRL = Utils.findRequiredViewAsType(source, R.id.establishmentSRL, "field 'establishmentSRL'", SwipeRefreshLayout.class);
    target.establishmentRV = Utils.findRequiredViewAsType(source, R.id.establishmentRV, "field 'establishmentRV'", RecyclerView.class);
    // Plain findRequiredView is used because these fields are typed as View, so any view class
    // with this id is accepted, with no type check.
    target.listBTN = Utils.findRequiredView(source, R.id.listBTN, "field 'listBTN'");
    target.mapBTN = Utils.findRequiredView(source, R.id.mapBTN, "field 'mapBTN'");
    target.directoryPB = Utils.findRequiredViewAsType(source, R.id.directoryPB, "field 'directoryPB'", ProgressBar.class);
    target.directoryRV = Utils.findRequiredViewAsType(source, R.id.directoryRV, "field 'directoryRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DirectoryListFragment target = this.target;
    // A second unbind finds no target and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.establishmentSRL = null;
    target.establishmentRV = null;
    target.listBTN = null;
    target.mapBTN = null;
    target.directoryPB = null;
    target.directoryRV = null;
  }
}
