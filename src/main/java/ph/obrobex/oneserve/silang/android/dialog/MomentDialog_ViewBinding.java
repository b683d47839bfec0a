/*
 * Fills MomentDialog's seven annotated view fields from the root view and sets them all back to
 * null in unbind. Every field except shareView is looked up with a type check, and shareView is
 * taken as a plain View. A missing id or a wrong type makes the lookup throw an
 * IllegalStateException whose message names the field.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class MomentDialog_ViewBinding implements Unbinder {

    private MomentDialog target;

    /**
     * source must hold all seven ids. The lookups run in order, so the first missing one aborts
     * the constructor and leaves the fields assigned before it set.
     */
    public MomentDialog_ViewBinding(MomentDialog target, View source) {

        this.target = target;

        this.target.titleBarTXT = Utils.findRequiredViewAsType(source,
                R.id.titleBarTXT, "field 'titleBarTXT'",
                TextView.class);

        this.target.dateTXT = Utils.findRequiredViewAsType(source,
                R.id.dateTXT, "field 'dateTXT'",
                TextView.class);

        this.target.contentTXT = Utils.findRequiredViewAsType(source,
                R.id.contentTXT, "field 'contentTXT'",
                TextView.class);

        // Only a View is needed here, because the dialog uses shareView just for its click
        // listener.
        this.target.shareView = Utils.findRequiredView(source,
                R.id.shareView, "field 'shareView'");

        this.target.imageRIV = Utils.findRequiredViewAsType(source,
                R.id.imageRIV, "field 'imageRIV'",
                ImageView.class);

        this.target.backBTN = Utils.findRequiredViewAsType(source,
                R.id.backBTN, "field 'backBTN'",
                ImageView.class);

        this.target.titleBarOptionBTN = Utils.findRequiredViewAsType(source,
                R.id.titleBarOptionBTN, "field 'titleBarOptionBTN'",
                ImageView.class);
    }

    @Override
    public void unbind() {

        MomentDialog target = this.target;

        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, neither the binder nor the dialog keeps references to the old views.
        this.target = null;

        target.titleBarTXT = null;

        target.dateTXT = null;

        target.contentTXT = null;

        target.shareView = null;

        target.imageRIV = null;

        target.backBTN = null;

        target.titleBarOptionBTN = null;
    }
}
