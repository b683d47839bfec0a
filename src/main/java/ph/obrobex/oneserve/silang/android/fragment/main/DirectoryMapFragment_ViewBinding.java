/*
 * Binds DirectoryMapFragment's view fields to views found under a layout root and clears them
 * again. The constructor looks up each id under source and assigns the result to the matching
 * field. unbind nulls those same fields, drops the target, and may run only once.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class DirectoryMapFragment_ViewBinding implements Unbinder {
    private DirectoryMapFragment target;

    public DirectoryMapFragment_ViewBinding(DirectoryMapFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when its id is absent from
        // source, so every listed id must exist in the layout. The typed lookups also check the
        // view's class.
        target.directoryRV = Utils.findRequiredViewAsType(source, R.id.directoryRV, "field 'directoryRV'", RecyclerView.class);
        target.directoryPB = Utils.findRequiredViewAsType(source, R.id.directoryPB, "field 'directoryPB'", ProgressBar.class);
        target.listBTN = Utils.findRequiredView(source, R.id.listBTN, "field 'listBTN'");
        target.mapBTN = Utils.findRequiredView(source, R.id.mapBTN, "field 'mapBTN'");
        target.infoCON = Utils.findRequiredView(source, R.id.infoCON, "field 'infoCON'");
        target.cityTXT = Utils.findRequiredViewAsType(source, R.id.cityTXT, "field 'cityTXT'", TextView.class);
        target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);
        target.contactTXT = Utils.findRequiredViewAsType(source, R.id.contactTXT, "field 'contactTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        DirectoryMapFragment target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.directoryRV = null;
        target.directoryPB = null;
        target.listBTN = null;
        target.mapBTN = null;
        target.infoCON = null;
        target.cityTXT = null;
        target.addressTXT = null;
        target.contactTXT = null;
    }
}
