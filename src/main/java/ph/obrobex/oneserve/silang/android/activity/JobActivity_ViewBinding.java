/*
 * Binds JobActivity's header icon and title fields to views found by id in the source view, and
 * sets them to null again on unbind. The superclass binding is set up first and released last.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseActivity_ViewBinding;

public class JobActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JobActivity target;

    public JobActivity_ViewBinding(JobActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws an exception naming the field when its id is missing; the title view
        // must also be a TextView.
        target.mainIconIV = Utils.findRequiredView(source, R.id.mainIconIV, "field 'mainIconIV'");
        target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        JobActivity target = this.target;
        // A repeated unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mainIconIV = null;
        target.mainTitleTXT = null;
        super.unbind();
    }
}
