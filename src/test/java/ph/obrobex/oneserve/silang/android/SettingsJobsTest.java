/*
 * Robolectric tests of the Settings screen that edit profile fields through EditProfileDialog
 * against the ServerTest server. openRow signs in and opens Settings only on its first call in a
 * test, then taps a row and returns the dialog's view; later calls reuse the same activity and
 * fragment. The rows used are 0 for first name, 2 for username and 4 for password. Results are
 * checked in the server's stored user, the latest toast and the error set on the edited field.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.EditProfileDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.SettingsFragment;
import ph.obrobex.oneserve.silang.data.prefs.PrefsHelper;

/** Settings, from the drawer: edit a profile field, change the password. */
public class SettingsJobsTest extends ServerTest {

    /**
     * Both fields are null until the first openRow, which sets them for the rest of the test.
     */
    private MainActivity main;
    private SettingsFragment settings;

    /** Signs in, opens Settings from the drawer and taps the row at that position; returns the edit dialog's view. */
    private View openRow(int row) throws Exception {
        if (main == null) {
            main = startSignedIn("juan@example.ph");
            drawer(main, R.string.nav_settings);
            settings = shown(main, SettingsFragment.class);
        }
        // getChildCount counts laid-out row views, not adapter items, so the rows must be on
        // screen before getChildAt can return one.
        waitFor(() -> rows().getChildCount() == 5);
        click(rows().getChildAt(row), R.id.adapterCON);
        // The dialog and its view can appear only on a later pass after the click, so both are
        // waited for.
        waitFor(() -> dialog() != null && dialog().getView() != null);
        return dialog().getView();
    }

    private ListView rows() {
        return main.findViewById(R.id.settingsEHLV);
    }

    private EditProfileDialog dialog() {
        // Null whenever no dialog with that tag is in the fragment's child manager, which the
        // tests use to tell that a save closed it.
        return (EditProfileDialog) settings.getChildFragmentManager().findFragmentByTag(EditProfileDialog.TAG);
    }

    @Test
    public void aFieldIsSavedAndTheRowsShowItAndTheServersFieldErrorShowsOnTheField() throws Exception {
        View edit = openRow(0);
        // The field opens filled with the stored first name; after the save, the toast, the server
        // record and row 0's text must all show the new name.
        assertEquals("Juan", text(edit, R.id.contentET));
        type(edit, R.id.contentET, "Juanito");
        click(edit, R.id.saveBTN);
        waitFor(() -> dialog() == null);
        assertEquals("First Name updated.", ShadowToast.getTextOfLatestToast());
        assertEquals("Juanito", server.user("juan@example.ph").get("fname").getAsString());
        waitFor(() -> text(rows().getChildAt(0), R.id.contentTXT).equals("Juanito"));

        // openRow is called again without signing in again. An empty username is refused by the
        // server: the dialog stays open, the message shows on the field and the stored username is
        // unchanged.
        View username = openRow(2);
        assertEquals("juan", text(username, R.id.contentET));
        type(username, R.id.contentET, "");
        click(username, R.id.saveBTN);
        waitFor(() -> ((EditText) username.findViewById(R.id.contentET)).getError() != null);
        assertEquals("The Username field is required.", ((EditText) username.findViewById(R.id.contentET)).getError().toString());
        assertEquals("juan", server.user("juan@example.ph").get("username").getAsString());
    }

    @Test
    public void aPasswordChangeIsCheckedByTheServerAndTheNewPasswordSignsIn() throws Exception {
        // For the password row, contentET holds the current password and two more fields appear
        // for the new one.
        View edit = openRow(4);
        assertTrue(edit.findViewById(R.id.passwordET).isShown() && edit.findViewById(R.id.confirmPasswordET).isShown());
        type(edit, R.id.contentET, "wrong");
        type(edit, R.id.passwordET, "newsecret1");
        type(edit, R.id.confirmPasswordET, "newsecret1");
        click(edit, R.id.saveBTN);
        // A wrong current password gives the same message on the field and as a toast. Retyping
        // only the current field then succeeds, because the new-password fields keep their text.
        waitFor(() -> ((EditText) edit.findViewById(R.id.contentET)).getError() != null);
        assertEquals("The current password is incorrect.", ((EditText) edit.findViewById(R.id.contentET)).getError().toString());
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.contentET, "secret123");
        click(edit, R.id.saveBTN);
        waitFor(() -> dialog() == null);
        assertEquals("Your password was changed.", ShadowToast.getTextOfLatestToast());

        // The test closes the open screens and clears the app's stored preferences before starting
        // LandingActivity afresh. Reaching MainActivity shows that the new password now signs in.
        closeScreens(); // signed out: the login screen takes the new password
        PrefsHelper.clear();
        LandingActivity landing = start(LandingActivity.class, null);
        waitFor(() -> landing.findViewById(R.id.loginTV) != null);
        type(landing, R.id.emailACTV, "juan@example.ph");
        type(landing, R.id.passwordET, "newsecret1");
        click(landing, R.id.loginTV);
        go(landing, MainActivity.class);
    }
}
