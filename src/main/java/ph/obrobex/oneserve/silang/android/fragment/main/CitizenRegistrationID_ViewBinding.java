/*
 * Binds the sixteen views of CitizenRegistrationID to its fields and releases them. Each lookup
 * uses Utils.findRequiredViewAsType, which throws if the id is absent from source or the view is
 * not of the given class. The layout must therefore contain all sixteen ids with matching types.
 * unbind takes the target once, clears the stored reference, then nulls every field.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class CitizenRegistrationID_ViewBinding implements Unbinder {
  private CitizenRegistrationID target;

  public CitizenRegistrationID_ViewBinding(CitizenRegistrationID target, View source) {
    this.target = target;

    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditText.class);
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditText.class);
    target.middleNameET = Utils.findRequiredViewAsType(source, R.id.middleNameET, "field 'middleNameET'", EditText.class);
    target.streetET = Utils.findRequiredViewAsType(source, R.id.streetET, "field 'streetET'", EditText.class);
    target.nationalityET = Utils.findRequiredViewAsType(source, R.id.nationalityET, "field 'nationalityET'", EditText.class);
    target.occupationET = Utils.findRequiredViewAsType(source, R.id.occupationET, "field 'occupationET'", EditText.class);
    target.heightET = Utils.findRequiredViewAsType(source, R.id.heightET, "field 'heightET'", EditText.class);
    target.weightET = Utils.findRequiredViewAsType(source, R.id.weightET, "field 'weightET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    // The birth date and barangay "buttons" are bound as TextView, because the fragment reads and
    // writes their text for submission.
    target.birthDateBTN = Utils.findRequiredViewAsType(source, R.id.birthDateBTN, "field 'birthDateBTN'", TextView.class);
    target.barangayBTN = Utils.findRequiredViewAsType(source, R.id.barangayBTN, "field 'barangayBTN'", TextView.class);
    target.continueBTN = Utils.findRequiredViewAsType(source, R.id.continueBTN, "field 'continueBTN'", TextView.class);
    // The dropdown arrow is bound separately so it can share the barangay click handler.
    target.barangayDropDownBTN = Utils.findRequiredViewAsType(source, R.id.barangayDropDownBTN, "field 'barangayDropDownBTN'", ImageView.class);
    target.contactNumberET = Utils.findRequiredViewAsType(source, R.id.contactNumberET, "field 'contactNumberET'", EditText.class);
    // Both radios are bound, but only the male radio's checked state decides the submitted gender.
    target.maleRBTN = Utils.findRequiredViewAsType(source, R.id.maleRBTN, "field 'maleRBTN'", RadioButton.class);
    target.femaleRBTN = Utils.findRequiredViewAsType(source, R.id.femaleRBTN, "field 'femaleRBTN'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CitizenRegistrationID target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a fragment that may
    // already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds no fragment reference after
    // this call.
    this.target = null;

    // After this point, fragment code that touches any of these fields sees null.
    target.lastNameET = null;
    target.firstNameET = null;
    target.middleNameET = null;
    target.streetET = null;
    target.nationalityET = null;
    target.occupationET = null;
    target.heightET = null;
    target.weightET = null;
    target.emailET = null;
    target.birthDateBTN = null;
    target.barangayBTN = null;
    target.continueBTN = null;
    target.barangayDropDownBTN = null;
    target.contactNumberET = null;
    target.maleRBTN = null;
    target.femaleRBTN = null;
  }
}
