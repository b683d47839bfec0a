/*
 * Fills the container and text fields of a BarangayRecyclerViewAdapter row holder from the row
 * view, and releases them. Each lookup is by id and throws, naming the quoted field, if the view
 * is missing or categoryTXT is not a TextView. unbind works once: it nulls target before clearing,
 * and a second call throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class BarangayRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private BarangayRecyclerViewAdapter.ViewHolder target;

    public BarangayRecyclerViewAdapter$ViewHolder_ViewBinding(BarangayRecyclerViewAdapter.ViewHolder target,
			View source) {
        this.target = target;

        target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
        target.categoryTXT = Utils.findRequiredViewAsType(source, R.id.categoryTXT, "field 'categoryTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        BarangayRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapterCON = null;
        target.categoryTXT = null;
    }
}
