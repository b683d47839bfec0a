/*
 * Stores one user profile as Gson JSON under a single preference key and reads it back as an
 * object that is never null.
 */
package ph.obrobex.oneserve.silang.data.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import ph.obrobex.oneserve.silang.model.UserProfile2;

public class UserStore extends PrefsHelper {

    private static final String PREF_USER_ITEM = "user_item";

    public static UserProfile2 getUser() {
        Gson gson = new Gson();
        UserProfile2 user = gson.fromJson(getPrefs().getString(PREF_USER_ITEM, ""), UserProfile2.class);
        // Gson returns null for the empty default, so a missing user comes back as a blank
        // UserProfile2 rather than null.
        if (user == null) user = new UserProfile2();
        return user;
    }

    public static int getUserId() {
        return getUser().id;
    }

    public static void saveUser(UserProfile2 userItem) {
        SharedPreferences.Editor editor = getPrefs().edit();
        Gson gson = new Gson();
        editor.putString(PREF_USER_ITEM, gson.toJson(userItem));
        editor.commit();
    }
}
