/*
 * Assigns the thirteen @BindView fields of AssessorFormFragment from views found under a given
 * root, checking each view's type, and sets all of them back to null in unbind.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class AssessorFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only from construction until the first unbind; null afterwards marks the
     * binding as cleared.
     */
    private AssessorFormFragment target;

    /**
     * source is the root to search. Lookups run in field order, and the first absent or mistyped
     * view throws IllegalStateException, which leaves the fields after it unassigned.
     */
    public AssessorFormFragment_ViewBinding(AssessorFormFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message, so a failure points at the field
        // to check in the layout.
        target.trackingNumberET = Utils.findRequiredViewAsType(source, R.id.trackingNumberET, "field 'trackingNumberET'", EditText.class);
        // Both spinners are looked up as Spinner, so the layout must use Spinner or a subclass of
        // it at these ids.
        target.typeSPR = Utils.findRequiredViewAsType(source, R.id.typeSPR, "field 'typeSPR'", Spinner.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
        target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
        target.telNoET = Utils.findRequiredViewAsType(source, R.id.telNoET, "field 'telNoET'", EditText.class);
        target.cellphoneET = Utils.findRequiredViewAsType(source, R.id.cellphoneET, "field 'cellphoneET'", EditText.class);
        target.ownerNameET = Utils.findRequiredViewAsType(source, R.id.ownerNameET, "field 'ownerNameET'", EditText.class);
        target.propertyLocationET = Utils.findRequiredViewAsType(source, R.id.propertyLocationET, "field 'propertyLocationET'", EditText.class);
        target.pinET = Utils.findRequiredViewAsType(source, R.id.pinET, "field 'pinET'", EditText.class);
        target.street_addressET = Utils.findRequiredViewAsType(source, R.id.street_addressET, "field 'street_addressET'", EditText.class);
        target.barangayET = Utils.findRequiredViewAsType(source, R.id.barangayET, "field 'barangayET'", EditText.class);
        target.zoneSPR = Utils.findRequiredViewAsType(source, R.id.zoneSPR, "field 'zoneSPR'", Spinner.class);
        target.submitBTN = Utils.findRequiredViewAsType(source, R.id.submitBTN, "field 'submitBTN'", TextView.class);
    }

    @Override
    public void unbind() {
        AssessorFormFragment target = this.target;
        // This check comes before any clearing, so a repeated unbind fails loudly instead of
        // working on a null fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the old view tree be collected while the fragment object
        // itself lives on.
        target.trackingNumberET = null;
        target.typeSPR = null;
        target.nameET = null;
        target.addressET = null;
        target.telNoET = null;
        target.cellphoneET = null;
        target.ownerNameET = null;
        target.propertyLocationET = null;
        target.pinET = null;
        target.street_addressET = null;
        target.barangayET = null;
        target.zoneSPR = null;
        target.submitBTN = null;
    }
}
