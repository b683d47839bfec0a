/*
 * Wires ChangePasswordFragment's nine bound views. The constructor finds each id in the source
 * view and assigns it to the matching field, and unbind nulls every one of them. unbind clears the
 * target reference first, so a second call is detected.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        // The password fields must be EditText and the show buttons ImageView, or the lookup
        // fails.
        target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPasswordET'", EditText.class);
        target.showOldPasswordBTN = Utils.findRequiredViewAsType(source, R.id.showOldPasswordBTN, "field 'showOldPasswordBTN'", ImageView.class);
        target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
        target.showNewPasswordBTN = Utils.findRequiredViewAsType(source, R.id.showNewPasswordBTN, "field 'showNewPasswordBTN'", ImageView.class);
        target.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", EditText.class);
        target.showConfirmNewPasswordBTN = Utils.findRequiredViewAsType(source, R.id.showConfirmNewPasswordBTN, "field 'showConfirmNewPasswordBTN'", ImageView.class);
        // confirmBTN is typed as a plain View, so any view class with this id is accepted and only
        // its presence is checked.
        target.confirmBTN = Utils.findRequiredView(source, R.id.confirmBTN, "field 'confirmBTN'");
        target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
        target.userNameTXT = Utils.findRequiredViewAsType(source, R.id.userNameTXT, "field 'userNameTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Throws on a second call instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views from the tree it was bound to.
        target.oldPasswordET = null;
        target.showOldPasswordBTN = null;
        target.newPasswordET = null;
        target.showNewPasswordBTN = null;
        target.confirmNewPasswordET = null;
        target.showConfirmNewPasswordBTN = null;
        target.confirmBTN = null;
        target.avatarCIV = null;
        target.userNameTXT = null;
    }
}
