/*
 * Binds SendMomentDialog's image, button, container, input and title views from an inflated
 * layout, and unbind sets each one back to null. The constructor must run before unbind, and
 * unbind may run only once.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class SendMomentDialog_ViewBinding implements Unbinder {
    private SendMomentDialog target;

    public SendMomentDialog_ViewBinding(SendMomentDialog target, View source) {
        this.target = target;

        // The view must exist and be an ImageView, or binding throws an error that names the
        // field.
        target.momentIMG = Utils.findRequiredViewAsType(source, R.id.momentIMG, "field 'momentIMG'", ImageView.class);

        // These fields are declared as plain View, so findRequiredView only checks that the id
        // exists and does no type check.
        target.cameraBTN = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN'");
        target.galleryBTN = Utils.findRequiredView(source, R.id.galleryBTN, "field 'galleryBTN'");
        target.rotateLeftBTN = Utils.findRequiredView(source, R.id.rotateLeftBTN, "field 'rotateLeftBTN'");
        target.rotateRightBTN = Utils.findRequiredView(source, R.id.rotateRightBTN, "field 'rotateRightBTN'");
        target.momentCON = Utils.findRequiredView(source, R.id.momentCON, "field 'momentCON'");
        target.uploadBTN = Utils.findRequiredView(source, R.id.uploadBTN, "field 'uploadBTN'");
        target.backBTN = Utils.findRequiredView(source, R.id.backBTN, "field 'backBTN'");

        // messageET must be an EditText, because upload reads its text.
        target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", EditText.class);
        target.titleBarTXT = Utils.findRequiredViewAsType(source, R.id.titleBarTXT, "field 'titleBarTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        SendMomentDialog target = this.target;
        // A repeated unbind throws. target is cleared first, so any later call fails this check.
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
        target.messageET = null;
        target.titleBarTXT = null;
    }
}
