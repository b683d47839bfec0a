/*
 * Connects the six view fields of WebViewDialog to the views with matching ids under source: the
 * web view, the progress bar, two title texts and two buttons. Any missing id throws during
 * construction, and typed lookups also throw on a view of the wrong class. unbind nulls all six
 * fields and clears the target.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBarTxt = Utils.findRequiredViewAsType(source, R.id.titleBarTxt, "field 'titleBarTxt'", TextView.class);
    target.otherOptionBTN = Utils.findRequiredView(source, R.id.otherOptionBTN, "field 'otherOptionBTN'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleBarURLTxt = Utils.findRequiredViewAsType(source, R.id.titleBarURLTxt, "field 'titleBarURLTxt'", TextView.class);
    target.closeBTN = Utils.findRequiredView(source, R.id.closeBTN, "field 'closeBTN'");
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.webView = null;
    target.titleBarTxt = null;
    target.otherOptionBTN = null;
    target.progressBar = null;
    target.titleBarURLTxt = null;
    target.closeBTN = null;
  }
}
