/*
 * Attaches EditProfileFragment's sixteen bound views from a source view and detaches them on
 * unbind. Each field is looked up by its id, and most by type as well, so the layout must contain
 * every id with a compatible view class. Otherwise construction throws at the first missing or
 * mismatched one. unbind works once: it clears target first, then nulls all sixteen fields.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;

    public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
        target.street_addressET = Utils.findRequiredViewAsType(source, R.id.street_addressET, "field 'street_addressET'", EditText.class);
        target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
        target.stateET = Utils.findRequiredViewAsType(source, R.id.stateET, "field 'stateET'", EditText.class);
        // countryTXT is typed as a TextView rather than an EditText, so a plain TextView in the
        // layout is accepted here.
        target.countryTXT = Utils.findRequiredViewAsType(source, R.id.countryTXT, "field 'countryTXT'", TextView.class);
        target.usernameET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'usernameET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
        target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
        target.showPasswordBTN = Utils.findRequiredViewAsType(source, R.id.showPasswordBTN, "field 'showPasswordBTN'", ImageView.class);
        target.maleRBTN = Utils.findRequiredViewAsType(source, R.id.maleRBTN, "field 'maleRBTN'", RadioButton.class);
        target.femaleRBTN = Utils.findRequiredViewAsType(source, R.id.femaleRBTN, "field 'femaleRBTN'", RadioButton.class);
        // saveBTN and changeAvatarTXT are plain Views, so their lookups only check that the id
        // exists.
        target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
        target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
        target.changeAvatarTXT = Utils.findRequiredView(source, R.id.changeAvatarTXT, "field 'changeAvatarTXT'");
        // The view with this id must be a ScrollView or a subclass of it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        // Throws when the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound. After this, every view field reads
        // null, so code that touches them throws NullPointerException.
        target.nameET = null;
        target.street_addressET = null;
        target.cityET = null;
        target.stateET = null;
        target.countryTXT = null;
        target.usernameET = null;
        target.emailET = null;
        target.contactET = null;
        target.passwordET = null;
        target.showPasswordBTN = null;
        target.maleRBTN = null;
        target.femaleRBTN = null;
        target.saveBTN = null;
        target.avatarCIV = null;
        target.changeAvatarTXT = null;
        target.scrollView = null;
    }
}
