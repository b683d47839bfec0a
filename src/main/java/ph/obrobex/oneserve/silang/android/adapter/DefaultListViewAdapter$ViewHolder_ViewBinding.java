/*
 * Fills and clears the single name text field of a DefaultListViewAdapter row holder. The
 * constructor finds nameTXT by id in the row view and throws, naming the field, if it is missing
 * or not a TextView. unbind nulls target before clearing, so a second call throws
 * IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DefaultListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DefaultListViewAdapter.ViewHolder target;

    public DefaultListViewAdapter$ViewHolder_ViewBinding(DefaultListViewAdapter.ViewHolder target,
                                                         View source) {
        this.target = target;

        target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTXT = null;
    }
}
