/*
 * Keeps the Context given at construction so subclasses such as ListLoader can pass it on to the
 * requests they build.
 */
package ph.obrobex.oneserve.silang.vendor.request;

import android.content.Context;

public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
