/*
 * Connects the five views of a news row to NewsRecyclerViewAdapter.ViewHolder and clears them on
 * unbind. The ids and types match the announcement row binding, since both adapters inflate
 * adapter_news.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class NewsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks a binding that is already cleared.
   */
  private NewsRecyclerViewAdapter.ViewHolder target;

  public NewsRecyclerViewAdapter$ViewHolder_ViewBinding(NewsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message when the view is missing or
    // of the wrong class.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ResizableImageView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    NewsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call throws.
    this.target = null;

    target.imageIV = null;
    target.contentTXT = null;
    target.dateTXT = null;
    target.nameTXT = null;
    target.adapterCON = null;
  }
}
