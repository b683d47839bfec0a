/*
 * Connects RequirementFragment's two view fields to views found by id under a given root, and
 * clears them again in unbind, which may run only once per binding.
 */
package ph.obrobex.oneserve.silang.android.fragment.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;

public class RequirementFragment_ViewBinding implements Unbinder {
    private RequirementFragment target;

    public RequirementFragment_ViewBinding(RequirementFragment target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view found there is not a TextView.
        target.requirementTXT = Utils.findRequiredViewAsType(source, R.id.requirementTXT, "field 'requirementTXT'", TextView.class);
        target.requirementWV = Utils.findRequiredViewAsType(source, R.id.requirementWV, "field 'requirementWV'", WrapContentWebView.class);
    }

    @Override
    public void unbind() {
        RequirementFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requirementTXT = null;
        target.requirementWV = null;
    }
}
