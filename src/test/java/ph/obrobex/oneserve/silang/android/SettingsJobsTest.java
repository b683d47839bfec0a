package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.dialog.EditProfileDialog;
import ph.obrobex.oneserve.silang.android.fragment.main.SettingsFragment;
import ph.obrobex.oneserve.silang.data.prefs.PrefsHelper;

/** Settings, from the drawer: edit a profile field, change the password. */
public class SettingsJobsTest extends SignedInTest {

    private MainActivity main;
    private SettingsFragment settings;

    /** Signs in, opens Settings from the drawer and taps the row at that position; returns the edit dialog's view. */
    private View openRow(int row) throws Exception {
        if (main == null) {
            main = start("juan@example.ph");
            drawer(main, R.string.nav_settings);
            waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
            settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        waitFor(() -> rows().getChildCount() == 5);
        rows().getChildAt(row).findViewById(R.id.adapterCON).performClick();
        waitFor(() -> dialog() != null && dialog().getView() != null);
        return dialog().getView();
    }

    private ListView rows() {
        return main.findViewById(R.id.settingsEHLV);
    }

    private EditProfileDialog dialog() {
        return (EditProfileDialog) settings.getChildFragmentManager().findFragmentByTag(EditProfileDialog.TAG);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aFieldIsSavedAndTheRowsShowItAndTheServersFieldErrorShowsOnTheField() throws Exception {
        View edit = openRow(0);
        assertEquals("Juan", text(edit, R.id.contentET));
        ((EditText) edit.findViewById(R.id.contentET)).setText("Juanito");
        edit.findViewById(R.id.saveBTN).performClick();
        waitFor(() -> dialog() == null);
        assertEquals("First Name updated.", ShadowToast.getTextOfLatestToast());
        assertEquals("Juanito", server.user("juan@example.ph").get("fname").getAsString());
        waitFor(() -> text(rows().getChildAt(0), R.id.contentTXT).equals("Juanito"));

        View username = openRow(2);
        assertEquals("juan", text(username, R.id.contentET));
        ((EditText) username.findViewById(R.id.contentET)).setText("");
        username.findViewById(R.id.saveBTN).performClick();
        waitFor(() -> ((EditText) username.findViewById(R.id.contentET)).getError() != null);
        assertEquals("The Username field is required.", ((EditText) username.findViewById(R.id.contentET)).getError().toString());
        assertEquals("juan", server.user("juan@example.ph").get("username").getAsString());
    }

    @Test
    public void aPasswordChangeIsCheckedByTheServerAndTheNewPasswordSignsIn() throws Exception {
        View edit = openRow(4);
        assertTrue(edit.findViewById(R.id.passwordET).isShown() && edit.findViewById(R.id.confirmPasswordET).isShown());
        ((EditText) edit.findViewById(R.id.contentET)).setText("wrong");
        ((EditText) edit.findViewById(R.id.passwordET)).setText("newsecret1");
        ((EditText) edit.findViewById(R.id.confirmPasswordET)).setText("newsecret1");
        edit.findViewById(R.id.saveBTN).performClick();
        waitFor(() -> ((EditText) edit.findViewById(R.id.contentET)).getError() != null);
        assertEquals("The current password is incorrect.", ((EditText) edit.findViewById(R.id.contentET)).getError().toString());
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.contentET)).setText("secret123");
        edit.findViewById(R.id.saveBTN).performClick();
        waitFor(() -> dialog() == null);
        assertEquals("Your password was changed.", ShadowToast.getTextOfLatestToast());

        stopActivities(); // signed out: the login screen takes the new password
        PrefsHelper.clear();
        LandingActivity landing = keep(Robolectric.setupActivity(LandingActivity.class));
        waitFor(() -> landing.findViewById(R.id.loginTV) != null);
        ((EditText) landing.findViewById(R.id.emailACTV)).setText("juan@example.ph");
        ((EditText) landing.findViewById(R.id.passwordET)).setText("newsecret1");
        landing.findViewById(R.id.loginTV).performClick();
        keep(follow(landing, MainActivity.class));
    }
}
