/*
 * Fills LogoutDialog's continueTV and cancelTV from the root view, and each must exist as a
 * TextView. unbind sets both back to null.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class LogoutDialog_ViewBinding implements Unbinder {

    private LogoutDialog target;

    /**
     * source must contain both ids, or the lookup throws IllegalStateException naming the field.
     */
    public LogoutDialog_ViewBinding(LogoutDialog target, View source) {

        this.target = target;

        this.target.continueTV = Utils.findRequiredViewAsType(source,
                R.id.continueTV, "field 'continueTV'",
                TextView.class);

        this.target.cancelTV = Utils.findRequiredViewAsType(source,
                R.id.cancelTV, "field 'cancelTV'",
                TextView.class);
    }

    @Override
    public void unbind() {

        LogoutDialog target = this.target;

        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.continueTV = null;

        target.cancelTV = null;
    }
}
