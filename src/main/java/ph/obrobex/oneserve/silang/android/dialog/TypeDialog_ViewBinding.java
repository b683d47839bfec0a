/*
 * Looks up the exit button, the list and the progress bar of TypeDialog under source, and throws
 * if any of them is missing. The progressBar field is read from the id progressBAR. unbind nulls
 * the three fields and forgets the target, so a second call throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class TypeDialog_ViewBinding implements Unbinder {
  private TypeDialog target;

  public TypeDialog_ViewBinding(TypeDialog target, View source) {
    this.target = target;

    target.exitBTN = Utils.findRequiredView(source, R.id.exitBTN, "field 'exitBTN'");
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBAR, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBTN = null;
    target.categoryRV = null;
    target.progressBar = null;
  }
}
