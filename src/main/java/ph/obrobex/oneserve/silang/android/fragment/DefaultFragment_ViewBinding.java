/*
 * Binds the text and image views of a DefaultFragment from a root view by id and releases them on
 * unbind.
 */
package ph.obrobex.oneserve.silang.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DefaultFragment_ViewBinding implements Unbinder {
    private DefaultFragment target;

    public DefaultFragment_ViewBinding(DefaultFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws at once, with the quoted field name in the
        // message.
        target.sampleTXT = Utils.findRequiredViewAsType(source, R.id.sampleTXT, "field 'sampleTXT'", TextView.class);
        target.sampleIMG = Utils.findRequiredViewAsType(source, R.id.sampleIMG, "field 'sampleIMG'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
        DefaultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sampleTXT = null;
        target.sampleIMG = null;
    }
}
