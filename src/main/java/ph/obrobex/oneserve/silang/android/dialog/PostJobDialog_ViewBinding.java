/*
 * Binds PostJobDialog's five TextView fields to views found in an inflated layout, and unbind sets
 * them back to null. Binding happens once in the constructor and unbinding once in unbind.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class PostJobDialog_ViewBinding implements Unbinder {
    private PostJobDialog target;

    public PostJobDialog_ViewBinding(PostJobDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted field name appears in that error.
        target.emailTXT = Utils.findRequiredViewAsType(source, R.id.emailTXT, "field 'emailTXT'", TextView.class);
        target.celTXT = Utils.findRequiredViewAsType(source, R.id.celTXT, "field 'celTXT'", TextView.class);
        target.telTXT = Utils.findRequiredViewAsType(source, R.id.telTXT, "field 'telTXT'", TextView.class);
        target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);

        target.exitBTN = Utils.findRequiredViewAsType(source, R.id.exitBTN, "field 'exitBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        PostJobDialog target = this.target;
        // A second unbind throws instead of doing nothing. target is cleared before the fields, so
        // every later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailTXT = null;
        target.celTXT = null;
        target.telTXT = null;
        target.addressTXT = null;
        target.exitBTN = null;
    }
}
