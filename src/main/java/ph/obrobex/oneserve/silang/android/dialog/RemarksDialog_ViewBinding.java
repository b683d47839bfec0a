/*
 * Binds RemarksDialog's image, title, message and confirm views from an inflated layout and clears
 * them again in unbind.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class RemarksDialog_ViewBinding implements Unbinder {
    private RemarksDialog target;

    public RemarksDialog_ViewBinding(RemarksDialog target, View source) {
        this.target = target;

        // The view must exist and be an ImageView, or binding throws an error naming the field.
        target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);

        target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
        target.messageTXT = Utils.findRequiredViewAsType(source, R.id.messageTXT, "field 'messageTXT'", TextView.class);

        target.confirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmBTN, "field 'confirmBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarksDialog target = this.target;
        // Calling unbind twice throws. target is nulled before the fields are cleared, so the
        // check catches every repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIV = null;

        target.titleTXT = null;
        target.messageTXT = null;

        target.confirmBTN = null;
    }
}
