/*
 * Wires a click listener on the toggle view. Each click flips the view's selected state and sets
 * the field's transformation to match, so the selected state is the only record of whether the
 * password shows.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Makes an ImageView show and hide the password typed in an EditText; the view is selected while
 * the password shows.
 */
public final class PasswordToggle {

    private PasswordToggle() {
    }

    public static void attach(Context context, final EditText field, final ImageView toggle) {
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is read, not stored elsewhere, so the first click shows the
                // password unless the view was already selected.
                boolean show = !toggle.isSelected();
                toggle.setSelected(show);
                // Showing uses HideReturnsTransformationMethod, which displays the text as typed.
                field.setTransformationMethod(show
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Changing the transformation can move the cursor, so it is placed back after the
                // last character.
                field.setSelection(field.getText().length());
            }
        });
    }
}
