/*
 * resolve returns its argument unchanged, null included.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

/**
 * Base of the app's string tables: hands each stored value to its caller as it is.
 */
public class ResourceBase {

    protected static String resolve(String value) {
        return value;
    }
}
