/*
 * Wraps the app's default SharedPreferences in static helpers. init must run first, because every
 * other method reads the static prefs field and throws NullPointerException while it is null.
 */
package ph.obrobex.oneserve.silang.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * Removes every key, including the user JSON that UserStore saves in these same preferences.
     */
    public static void clear() {
        getPrefs().edit().clear().commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }
}
