/*
 * Extends the shared envelope: data and user share one type parameter. hasErrors only checks that
 * an errors object came back, not what it holds.
 */
package ph.obrobex.oneserve.silang.vendor.network.response;

import ph.obrobex.oneserve.silang.model.RegistrationForm;

/**
 * An answer carrying one object, and for the account calls the signed-in user, the tokens and
 * the field errors of a refused form.
 */
public class ApiResponse2<T> extends ApiResponse {

    public T data;

    public T user;

    public String token;

    public String secondaryToken;

    public RegistrationForm errors;

    public boolean hasErrors() {
        return errors != null;
    }
}
