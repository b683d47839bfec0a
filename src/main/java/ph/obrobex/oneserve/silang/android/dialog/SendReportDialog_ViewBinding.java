/*
 * Connects SendReportDialog's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns it straight into the dialog's
 * package-visible fields, which is why those fields cannot be private. unbind drops its dialog
 * reference first and then nulls every field, so a second call fails.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SendReportDialog_ViewBinding implements Unbinder {
  private SendReportDialog target;

  /**
   * findRequiredView throws when an id is missing from the layout, so the layout must contain all
   * twelve ids; the typed variant also checks the view's class.
   */
  public SendReportDialog_ViewBinding(SendReportDialog target, View source) {
    this.target = target;

    target.momentIMG = Utils.findRequiredViewAsType(source, R.id.momentIMG, "field 'momentIMG'", ImageView.class);
    target.cameraBTN = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN'");
    target.galleryBTN = Utils.findRequiredView(source, R.id.galleryBTN, "field 'galleryBTN'");
    target.rotateLeftBTN = Utils.findRequiredView(source, R.id.rotateLeftBTN, "field 'rotateLeftBTN'");
    target.rotateRightBTN = Utils.findRequiredView(source, R.id.rotateRightBTN, "field 'rotateRightBTN'");
    target.momentCON = Utils.findRequiredView(source, R.id.momentCON, "field 'momentCON'");
    target.uploadBTN = Utils.findRequiredView(source, R.id.uploadBTN, "field 'uploadBTN'");
    target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");
    target.typeBTN = Utils.findRequiredView(source, R.id.typeBTN, "field 'typeBTN'");
    target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", EditText.class);
    target.titleBarTXT = Utils.findRequiredViewAsType(source, R.id.titleBarTXT, "field 'titleBarTXT'", TextView.class);
    target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
  }

  @Override public void unbind() {
    SendReportDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentIMG = null;
    target.cameraBTN = null;
    target.galleryBTN = null;
    target.rotateLeftBTN = null;
    target.rotateRightBTN = null;
    target.momentCON = null;
    target.uploadBTN = null;
    target.backBTN = null;
    target.typeBTN = null;
    target.messageET = null;
    target.titleBarTXT = null;
    target.typeTXT = null;
  }
}
