/*
 * Looks up the three views of an InfoDialog by id in a root view and assigns them to its fields;
 * unbind sets them back to null.
 */
package ph.obrobex.oneserve.silang.android.dialog.defaultdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class InfoDialog_ViewBinding implements Unbinder {
    private InfoDialog target;

    public InfoDialog_ViewBinding(InfoDialog target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw, with the field named in
        // the message.
        target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
        target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
        target.positiveBTN = Utils.findRequiredViewAsType(source, R.id.positiveBTN, "field 'positiveBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoDialog target = this.target;
        // Only one unbind is allowed per binding, because a second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIV = null;
        target.descriptionTXT = null;
        target.positiveBTN = null;
    }
}
