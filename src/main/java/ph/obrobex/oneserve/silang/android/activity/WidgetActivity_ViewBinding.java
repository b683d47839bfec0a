/*
 * Connects WidgetActivity's header icon and title text to the inflated layout and later releases
 * them. The constructor calls the base binding first, then finds both views by id; a missing view,
 * or a title that is not a TextView, throws. unbind nulls target first, so a second call throws
 * IllegalStateException, then clears both fields and calls the base unbind.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseActivity_ViewBinding;

public class WidgetActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WidgetActivity target;

    public WidgetActivity_ViewBinding(WidgetActivity target, View view) {
        super(target, view);

        this.target = target;

        target.mainIconIV = Utils.findRequiredView(view, R.id.mainIconIV, "field 'mainIconIV'");
        target.mainTitleTXT = Utils.findRequiredViewAsType(view, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainIconIV = null;
        target.mainTitleTXT = null;

        super.unbind();
    }
}
