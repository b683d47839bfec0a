/*
 * Connects the three view fields of TermsDialog to the views with matching ids under source. A
 * missing id, or a view of the wrong class, throws during construction. unbind nulls the fields
 * and forgets the target, so a second call throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class TermsDialog_ViewBinding implements Unbinder {
  private TermsDialog target;

  public TermsDialog_ViewBinding(TermsDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.closeBTN = Utils.findRequiredView(source, R.id.closeBTN, "field 'closeBTN'");
  }

  @Override
  public void unbind() {
    TermsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.closeBTN = null;
  }
}
