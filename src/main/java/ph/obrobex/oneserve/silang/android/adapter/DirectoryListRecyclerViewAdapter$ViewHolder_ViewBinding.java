/*
 * Binds imageIV for a DirectoryListRecyclerViewAdapter.ViewHolder. The constructor finds the view
 * under source by id as an ImageView and fails if it is absent or of another type. unbind nulls
 * the field and the target, and throws IllegalStateException if called again.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DirectoryListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectoryListRecyclerViewAdapter.ViewHolder target;

  public DirectoryListRecyclerViewAdapter$ViewHolder_ViewBinding(DirectoryListRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DirectoryListRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
  }
}
