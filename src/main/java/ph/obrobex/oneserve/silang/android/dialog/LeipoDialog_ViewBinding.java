/*
 * Fills LeipoDialog's five annotated view fields from a root view and clears them again in unbind.
 * Each lookup fails at once when the layout lacks the id or holds another type, and strings such
 * as "field 'imageRIV'" name the field in that error.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class LeipoDialog_ViewBinding implements Unbinder {

    private LeipoDialog target;

    /**
     * source must contain all five ids; ButterKnife's findRequired helpers throw
     * IllegalStateException otherwise, and fields assigned before the failing lookup stay set.
     */
    public LeipoDialog_ViewBinding(LeipoDialog target, View source) {

        this.target = target;

        this.target.backBTN = Utils.findRequiredView(source,
                R.id.backBTN, "field 'backBTN'");

        this.target.imageRIV = Utils.findRequiredViewAsType(source,
                R.id.imageRIV, "field 'imageRIV'",
                ResizableImageView.class);

        this.target.dateTXT = Utils.findRequiredViewAsType(source,
                R.id.dateTXT, "field 'dateTXT'",
                TextView.class);

        this.target.contentTXT = Utils.findRequiredViewAsType(source,
                R.id.contentTXT, "field 'contentTXT'",
                WrapContentWebView.class);

        this.target.titleBarTXT = Utils.findRequiredViewAsType(source,
                R.id.titleBarTXT, "field 'titleBarTXT'",
                TextView.class);
    }

    @Override
    public void unbind() {

        LeipoDialog target = this.target;

        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, neither the binder nor the dialog keeps references to the old views.
        this.target = null;

        target.backBTN = null;

        target.imageRIV = null;

        target.dateTXT = null;

        target.contentTXT = null;

        target.titleBarTXT = null;
    }
}
