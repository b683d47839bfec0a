/*
 * Tests sign-in, session restore, sign-up, password reset, sign-out, and the terms and about pages
 * against the shared server. Every screen change is followed with go, so the activity stack
 * matches what a user would see. The checks read the server's own state (users, tokens, reset
 * codes) to confirm what the app sent, together with UserStore and the latest toast. Tests in the
 * class share one account, so state the server keeps carries from test to test.
 */
package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.activity.RegistrationActivity;
import ph.obrobex.oneserve.silang.android.activity.SettingsActivity;
import ph.obrobex.oneserve.silang.android.dialog.LogoutDialog;
import ph.obrobex.oneserve.silang.android.dialog.TermsDialog;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.android.fragment.landing.LoginFragment;
import ph.obrobex.oneserve.silang.android.fragment.landing.RegisterFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.HomeFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SettingsFragment;
import ph.obrobex.oneserve.silang.android.fragment.registration.ForgotPasswordFragment;
import ph.obrobex.oneserve.silang.android.fragment.registration.ResetPasswordFragment;
import ph.obrobex.oneserve.silang.android.fragment.settings.AboutFragment;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;

/** The account jobs, each from the app's start: LandingActivity, as a user goes through them. */
public class AccountJobsTest extends ServerTest {

    /**
     * An account the server already holds, which is why signing up with this email is refused as
     * already taken.
     */
    private static final String JUAN = "juan@example.ph";

    private LandingActivity loginScreen() throws Exception {
        // Waits for LoginFragment so the typing that follows finds the login fields.
        LandingActivity landing = start(LandingActivity.class, null);
        shown(landing, LoginFragment.class);
        return landing;
    }

    private MainActivity signIn(LandingActivity landing, String email, String password) throws Exception {
        // Fills in the login form and taps it. go fails unless Landing starts MainActivity next.
        type(landing, R.id.emailACTV, email);
        type(landing, R.id.passwordET, password);
        click(landing, R.id.loginTV);
        return go(landing, MainActivity.class);
    }

    /** Starts the app with a stored token: the session check opens Home. */
    private MainActivity restored(String token) throws Exception {
        // Put in the store before Landing starts, because its session check runs when it starts.
        UserStore.putString("authorization", token);
        MainActivity main = go(start(LandingActivity.class, null), MainActivity.class);
        shown(main, HomeFragment.class);
        return main;
    }

    @Test
    public void restoreSessionOpensHomeAndStoresTheProfileAndTheSecondaryToken() throws Exception {
        // A token the server issued for the account, given to the app as if stored earlier.
        String token = server.tokenFor(JUAN);
        restored(token);
        assertEquals(JUAN, UserStore.getUser().email);
        String stored = UserStore.getString("authorization");
        // The stored token must differ from the one given yet still be signed in: the session
        // check replaced it with the secondary token.
        assertNotEquals(token, stored);
        assertTrue(server.isSignedIn(stored));
    }

    @Test
    public void withNoTokenOrAStaleOneTheStartShowsLogin() throws Exception {
        // The first start has an empty store, the second a token the server never issued. Both
        // must show login, or loginScreen times out.
        loginScreen();
        UserStore.putString("authorization", "stale-token");
        loginScreen();
    }

    @Test
    public void signInStoresTheUserAndTokenAndOpensMain() throws Exception {
        // The password the server holds: the reset test may have changed it.
        MainActivity main = signIn(loginScreen(), JUAN, server.user(JUAN).get("password").getAsString());
        shown(main, HomeFragment.class);
        // The greeting toast uses the first name and is already present once Home shows.
        assertEquals("Welcome, Juan!", ShadowToast.getTextOfLatestToast());
        assertEquals(JUAN, UserStore.getUser().email);
        assertTrue(server.isSignedIn(UserStore.getString("authorization")));
    }

    @Test
    public void aWrongPasswordToastsTheServersMessageAndStaysOnLogin() throws Exception {
        LandingActivity landing = loginScreen();
        type(landing, R.id.emailACTV, JUAN);
        type(landing, R.id.passwordET, "wrong");
        click(landing, R.id.loginTV);
        // Waits on the toast rather than on a screen, since a refused sign-in changes no screen.
        waitFor(() -> "These credentials do not match our records.".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, login is still in the container, and the stored token still reads
        // empty, so a refusal stores nothing.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        assertEquals("", UserStore.getString("authorization"));
    }

    private RegistrationActivity signUpScreen() throws Exception {
        LandingActivity landing = loginScreen();
        // Sign up opens RegistrationActivity showing the register form, with its own title.
        click(landing, R.id.signUpBTN);
        RegistrationActivity reg = go(landing, RegistrationActivity.class);
        shown(reg, RegisterFragment.class);
        assertEquals("Sign up", title(reg));
        return reg;
    }

    /**
     * Last name and contact are always valid, so callers vary only first name, email and the two
     * passwords.
     */
    private static void fillSignUp(Activity a, String first, String email, String password, String confirm) {
        type(a, R.id.firstNameET, first);
        type(a, R.id.lastNameET, "Reyes");
        type(a, R.id.contactET, "09171234567");
        type(a, R.id.emailET, email);
        type(a, R.id.passwordET, password);
        type(a, R.id.confirmPasswordET, confirm);
        click(a, R.id.signUpTV);
    }

    @Test
    public void signUpCreatesTheAccountAndOpensMainSignedIn() throws Exception {
        RegistrationActivity reg = signUpScreen();
        fillSignUp(reg, "Ana", "ana@example.ph", "pass1234", "pass1234");
        // Success opens Main directly: the new account is signed in without a separate login.
        shown(go(reg, MainActivity.class), HomeFragment.class);
        // The server's record keeps the typed first name under fname.
        assertEquals("Ana", server.user("ana@example.ph").get("fname").getAsString());
        assertEquals("ana@example.ph", UserStore.getUser().email);
        assertTrue(server.isSignedIn(UserStore.getString("authorization")));
    }

    @Test
    public void signUpShowsTheServersFieldErrorsOnTheirFields() throws Exception {
        RegistrationActivity reg = signUpScreen();
        // An empty first name, a taken email and a mismatched confirmation should give three
        // errors from one answer.
        fillSignUp(reg, "", JUAN, "pass1234", "other");
        // Only the email error is awaited. The other fields are set from the same answer, so they
        // are checked without waiting.
        waitFor(() -> ((EditText) reg.findViewById(R.id.emailET)).getError() != null);
        assertEquals("The email has already been taken.", ((EditText) reg.findViewById(R.id.emailET)).getError().toString());
        assertEquals("The first name field is required.", ((EditText) reg.findViewById(R.id.firstNameET)).getError().toString());
        // The confirmation mismatch is shown on the password field, not on the confirmation field.
        assertEquals("The password confirmation does not match.", ((EditText) reg.findViewById(R.id.passwordET)).getError().toString());
        // A field the server accepted gets no error.
        assertNull(((EditText) reg.findViewById(R.id.lastNameET)).getError());
        // The toast shows the first-name message, not the email one.
        assertEquals("The first name field is required.", ShadowToast.getTextOfLatestToast());
        // A refused form starts no screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void termsOfUseAndPrivacyPolicyOpenTheirPagesAndClose() throws Exception {
        RegistrationActivity reg = signUpScreen();
        FragmentManager fm = reg.getSupportFragmentManager();
        // Paired by index: the i-th button must load the i-th page.
        int[] buttons = {R.id.termsBTN, R.id.privacyBTN};
        String[] pages = {"http://privacypolicy.technology/matu.php", "http://privacypolicy.technology/kpp.php"};
        for (int i = 0; i < 2; i++) {
            click(reg, buttons[i]);
            TermsDialog terms = shown(fm, TermsDialog.class);
            // Reads the address the shadow WebView recorded. No page is fetched.
            assertEquals(pages[i], shadowOf((WebView) terms.getView().findViewById(R.id.webView)).getLastLoadedUrl());
            terms.getView().findViewById(R.id.closeBTN).performClick();
            waitFor(() -> fm.findFragmentByTag(RegisterFragment.TAG) == null);
        }
    }

    @Test
    public void forgotPasswordResetsItWithTheKeptCode() throws Exception {
        LandingActivity landing = loginScreen();
        // Forgot password reuses RegistrationActivity to show the request form.
        click(landing, R.id.forgotPasswordTV);
        RegistrationActivity forgot = go(landing, RegistrationActivity.class);
        shown(forgot, ForgotPasswordFragment.class);
        type(forgot, R.id.emailET, JUAN);
        click(forgot, R.id.requestEmailTV);
        // A second RegistrationActivity is started for the reset form, and the email typed carries
        // over to it.
        RegistrationActivity reset = go(forgot, RegistrationActivity.class);
        shown(reset, ResetPasswordFragment.class);
        assertEquals(JUAN, text(reset, R.id.emailET));

        // A wrong code is refused on the code field.
        type(reset, R.id.verificationCodeET, "wrong");
        type(reset, R.id.passwordET, "newpass1");
        type(reset, R.id.confirmPasswordET, "newpass1");
        click(reset, R.id.confirmNewPasswordTV);
        EditText code = reset.findViewById(R.id.verificationCodeET);
        waitFor(() -> code.getError() != null);
        assertEquals("The verification code is invalid.", code.getError().toString());
        // The new password itself is accepted, so only the code field is marked.
        assertNull(((EditText) reset.findViewById(R.id.passwordET)).getError());

        // Resend asks for a new code; the reset takes the one the server kept last.
        ShadowToast.reset();
        // The toasts were reset just before, so only the resend's own message can match.
        click(reset, R.id.resendVerificationCodeTV);
        waitFor(() -> ("We sent a verification code to " + JUAN + ".").equals(ShadowToast.getTextOfLatestToast()));

        // resetCode gives the last code the server issued, which is the one the resend produced.
        type(reset, R.id.verificationCodeET, server.resetCode(JUAN));
        click(reset, R.id.confirmNewPasswordTV);
        // A successful reset sends the user back to Landing to sign in again.
        LandingActivity back = go(reset, LandingActivity.class);
        shown(back, LoginFragment.class);
        // The server now holds the new password, and signing in with it reaches Home.
        assertEquals("newpass1", server.user(JUAN).get("password").getAsString());
        shown(signIn(back, JUAN, "newpass1"), HomeFragment.class);
    }

    private SettingsFragment settings(MainActivity main) throws Exception {
        // The drawer row swaps Settings into Main's container; no activity starts.
        drawer(main, R.string.nav_settings);
        return shown(main, SettingsFragment.class);
    }

    @Test
    public void signOutClearsTheStoreShowsLandingAndEndsTheToken() throws Exception {
        MainActivity main = restored(server.tokenFor(JUAN));
        // Read after the restore, so this is the secondary token the session check stored, not the
        // one passed in.
        String token = UserStore.getString("authorization");
        SettingsFragment settings = settings(main);
        click(main, R.id.signOutBTN);
        // The confirmation lives in the settings fragment's child manager, not the activity's.
        LogoutDialog logout = shown(settings.getChildFragmentManager(), LogoutDialog.class);
        logout.getView().findViewById(R.id.continueTV).performClick();
        // Continuing starts Landing. The store is emptied of token and user, a toast confirms it,
        // and the server no longer accepts the old token.
        LandingActivity landing = go(main, LandingActivity.class);
        shown(landing, LoginFragment.class);
        assertEquals("", UserStore.getString("authorization"));
        assertNull(UserStore.getUser().email);
        assertEquals("You have been signed out.", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isSignedIn(token));
    }

    @Test
    public void aboutOpensALinkInWebViewDialog() throws Exception {
        MainActivity main = restored(server.tokenFor(JUAN));
        settings(main);
        click(main, R.id.aboutBTN);
        // About opens a separate SettingsActivity instead of another fragment in Main.
        SettingsActivity about = go(main, SettingsActivity.class);
        AboutFragment fragment = shown(about, AboutFragment.class);
        assertEquals(about.getString(R.string.about_header), title(about));
        click(about, R.id.iloiloLinkTXT);
        // The link's dialog is a child of AboutFragment.
        WebViewDialog web = shown(fragment.getChildFragmentManager(), WebViewDialog.class);
        // Only the loaded address is checked, as the shadow WebView recorded it.
        assertEquals("http://iloilo.example.org", shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
