/*
 * Holds the bound activity only so that unbind can run once; nothing is bound or cleared beyond
 * the reference itself.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of BaseActivity, which binds no views itself. ButterKnife uses it for activities without
 * their own binding, and every activity binding extends it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, so every owner drops its Unbinder after using it, as BaseDialog
        // and BaseFragment do by setting theirs to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
