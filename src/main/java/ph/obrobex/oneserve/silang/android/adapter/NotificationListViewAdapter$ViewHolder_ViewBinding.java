/*
 * Binds the indicator, title, content and date views of a notification row into
 * NotificationListViewAdapter.ViewHolder and nulls them on unbind, which may run once.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class NotificationListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListViewAdapter.ViewHolder target;

  public NotificationListViewAdapter$ViewHolder_ViewBinding(
      NotificationListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The indicator only has to exist as a View because only its background color is set. The
    // three texts must be TextViews, or the lookup throws naming the field.
    target.notificationIndicatorView = Utils.findRequiredView(source, R.id.notificationIndicatorView, "field 'notificationIndicatorView'");
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.notificationIndicatorView = null;
    target.titleTXT = null;
    target.contentTXT = null;
    target.dateTXT = null;
  }
}
