/*
 * Assigns CardDetailDialog's ten bound views from the inflated layout and clears them on unbind.
 * Each field gets the view with the matching layout id, checked against the field's declared type.
 * unbind nulls every field once and throws if it is called again.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class CardDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks that the bindings are already
   * released.
   */
  private CardDetailDialog target;

  public CardDetailDialog_ViewBinding(CardDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. A layout missing any of these ten ids therefore fails at bind time, not later
    // at use.
    target.lguIDTXT = Utils.findRequiredViewAsType(source, R.id.lguIDTXT, "field 'lguIDTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    // The layout id is birtDateTXT while the field is birthDateTXT. The string only names the
    // field in the error message.
    target.birthDateTXT = Utils.findRequiredViewAsType(source, R.id.birtDateTXT, "field 'birthDateTXT'", TextView.class);
    target.nationalityTXT = Utils.findRequiredViewAsType(source, R.id.nationalityTXT, "field 'nationalityTXT'", TextView.class);
    target.occupationTXT = Utils.findRequiredViewAsType(source, R.id.occupationTXT, "field 'occupationTXT'", TextView.class);
    target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);
    target.emailTXT = Utils.findRequiredViewAsType(source, R.id.emailTXT, "field 'emailTXT'", TextView.class);
    target.contactNumberTXT = Utils.findRequiredViewAsType(source, R.id.contactNumberTXT, "field 'contactNumberTXT'", TextView.class);
    target.cardDetailIV = Utils.findRequiredViewAsType(source, R.id.cardDetailIV, "field 'cardDetailIV'", ImageView.class);
    // Here exitBTN must be an ImageView, unlike BarangayDialog's plain View.
    target.exitBTN = Utils.findRequiredViewAsType(source, R.id.exitBTN, "field 'exitBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    // Every bound field is nulled so that the dialog stops holding references to the views.
    target.lguIDTXT = null;
    target.nameTXT = null;
    target.birthDateTXT = null;
    target.nationalityTXT = null;
    target.occupationTXT = null;
    target.addressTXT = null;
    target.emailTXT = null;
    target.contactNumberTXT = null;
    target.cardDetailIV = null;
    target.exitBTN = null;
  }
}
