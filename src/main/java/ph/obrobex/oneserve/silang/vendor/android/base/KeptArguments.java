/*
 * Stores a value as a JSON string in the fragment arguments and reads it back through Gson by
 * class. keep and kept must use the same key and a type Gson can round-trip.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

/**
 * Keeps what newInstance hands a fragment or a dialog in its arguments, as JSON: one that the
 * system re-creates after a rotation or a restore gets its arguments back, but not its fields.
 */
public final class KeptArguments {

    private KeptArguments() {
    }

    public static void keep(Fragment fragment, String key, Object value) {
        // A new Bundle replaces all arguments, so only the last key kept survives a second keep.
        // setArguments must run before the fragment is added.
        Bundle args = new Bundle();
        args.putString(key, new Gson().toJson(value));
        fragment.setArguments(args);
    }

    /**
     * What keep stored under the key, or null when nothing was.
     */
    public static <T> T kept(Fragment fragment, String key, Class<T> type) {
        // The arguments are null if keep never ran, and then this throws.
        return new Gson().fromJson(fragment.getArguments().getString(key), type);
    }
}
