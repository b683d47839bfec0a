/*
 * Puts only the first of a field's server messages on its EditText as the error. A null or empty
 * list leaves the field untouched.
 */
package ph.obrobex.oneserve.silang.vendor.api.form;

import android.widget.EditText;

import java.util.List;

/**
 * Shows the first validation message the server returned for a field on its EditText.
 */
public final class FieldErrors {

    private FieldErrors() {
    }

    public static void showFieldError(EditText field, List<String> messages) {
        if (messages != null && !messages.isEmpty()) field.setError(messages.get(0));
    }
}
