/*
 * Binds WebFragment's widgetWV by id from the inflated layout; unbind() nulls that field and its
 * own target, and a second unbind() throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.fragment.widget;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.widgetWV = Utils.findRequiredViewAsType(source, R.id.widgetWV, "field 'widgetWV'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetWV = null;
  }
}
