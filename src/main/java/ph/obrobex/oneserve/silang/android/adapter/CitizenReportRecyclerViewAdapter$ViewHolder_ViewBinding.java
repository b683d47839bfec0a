/*
 * Fills the six view fields of a CitizenReportRecyclerViewAdapter row holder from the row view,
 * and clears them. Every lookup is by id and throws, with the quoted field name, if the id is
 * missing. The typed lookups also throw if the view is not an ImageView or TextView as declared.
 * unbind nulls target before clearing the fields, so a second call throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class CitizenReportRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CitizenReportRecyclerViewAdapter.ViewHolder target;

    public CitizenReportRecyclerViewAdapter$ViewHolder_ViewBinding(CitizenReportRecyclerViewAdapter.ViewHolder target,
                                                                   View source) {
        this.target = target;

        target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
        target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
        target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
        target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
        target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
        // adapterCON is bound as a plain View, since the adapter only gives it a tag and a click
        // listener.
        target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
    }

    @Override
    public void unbind() {
        CitizenReportRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIV = null;
        target.contentTXT = null;
        target.statusTXT = null;
        target.typeTXT = null;
        target.dateTXT = null;
        target.adapterCON = null;
    }
}
