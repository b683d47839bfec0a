/*
 * Fills MomentEditDialog's six annotated view fields from the root view, checking each against
 * TextView, ResizableImageView, EditText or ImageView, and sets them all back to null in unbind. A
 * missing id or a mismatched type throws an IllegalStateException whose message names the field.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class MomentEditDialog_ViewBinding implements Unbinder {

    private MomentEditDialog target;

    /**
     * source must contain all six ids. The lookups run in order, so a failure leaves the fields
     * assigned before it set.
     */
    public MomentEditDialog_ViewBinding(MomentEditDialog target, View source) {

        this.target = target;

        this.target.titleBarTXT =Utils.findRequiredViewAsType(source,
                R.id.titleBarTXT, "field 'titleBarTXT'",
                TextView.class);

        this.target.imageRIV = Utils.findRequiredViewAsType(source,
                R.id.imageRIV, "field 'imageRIV'",
                ResizableImageView.class);

        this.target.dateTXT = Utils.findRequiredViewAsType(source,
                R.id.dateTXT, "field 'dateTXT'",
                TextView.class);

        // The view under this id has to be an EditText, because the dialog puts the editable
        // content there.
        this.target.contentET = Utils.findRequiredViewAsType(source,
                R.id.contentET, "field 'contentET'",
                EditText.class);

        this.target.saveBTN = Utils.findRequiredViewAsType(source,
                R.id.saveBTN, "field 'saveBTN'",
                TextView.class);

        this.target.backBTN = Utils.findRequiredViewAsType(source,
                R.id.backBTN, "field 'backBTN'",
                ImageView.class);
    }

    @Override
    public void unbind() {

        MomentEditDialog target = this.target;

        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, neither the binder nor the dialog keeps references to the old views.
        this.target = null;

        target.titleBarTXT = null;

        target.imageRIV = null;

        target.dateTXT = null;

        target.contentET = null;

        target.saveBTN = null;

        target.backBTN = null;
    }
}
