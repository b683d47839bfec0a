/*
 * Binds the views of one news row to a HomeNewsRecyclerViewAdapter.ViewHolder. Four are looked up
 * by id and checked as TextView or ImageView, while adapterCON is taken as a plain View with no
 * type check. Each lookup fails at once if its id is missing under source. unbind nulls all five
 * fields and the target, so calling it twice throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class HomeNewsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.ViewHolder target;

  public HomeNewsRecyclerViewAdapter$ViewHolder_ViewBinding(HomeNewsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    HomeNewsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.contentTXT = null;
    target.dateTXT = null;
    target.imageIV = null;
    target.adapterCON = null;
  }
}
