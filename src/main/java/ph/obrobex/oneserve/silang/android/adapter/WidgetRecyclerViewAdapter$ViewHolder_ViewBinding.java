/*
 * Binds the image, title and description views of a work-item row to
 * WidgetRecyclerViewAdapter.ViewHolder and clears them on unbind. Each lookup is optional and
 * leaves the field null when the inflated layout lacks that id. This lets one holder class serve
 * layouts that are missing some of these views, and the adapter checks each field for null before
 * use.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class WidgetRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WidgetRecyclerViewAdapter.ViewHolder target;

  public WidgetRecyclerViewAdapter$ViewHolder_ViewBinding(WidgetRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.widgetIMG = Utils.findOptionalViewAsType(source, R.id.widgetIMG, "field 'widgetIMG'", ImageView.class);
    target.widgetTXT = Utils.findOptionalViewAsType(source, R.id.widgetTXT, "field 'widgetTXT'", TextView.class);
    target.contentTXT = Utils.findOptionalViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetIMG = null;
    target.widgetTXT = null;
    target.contentTXT = null;
  }
}
