package ph.obrobex.oneserve.silang.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

public class AuthApiTest extends ServerTest {

    private ResponseWrapper event;

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuth(AuthApi.AuthEvent e) {
        event = e;
    }

    @Subscribe
    public void onSignUp(AuthApi.SignUpEvent e) {
        event = e;
    }

    @Subscribe
    public void onProfile(AuthApi.ProfileEvent e) {
        event = e;
    }

    private ApiResponse2 answer() throws Exception {
        waitFor(() -> event != null);
        ApiResponse2 response = (ApiResponse2) event.parse(ApiResponse2.class);
        event = null;
        return response;
    }

    private AuthApi api() {
        return AuthApi.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signUpThenSignInThenLoadProfile() throws Exception {
        api().signUp("Ana", "Reyes", "09171234567", "ana@example.ph", "pass1234", "pass1234");
        assertTrue(answer().success);

        api().signIn("ana@example.ph", "pass1234");
        ApiResponse2 signedIn = answer();
        assertTrue(signedIn.success);
        UserStore.putString("authorization", signedIn.token);

        api().loadProfile();
        ApiResponse2 profile = answer();
        assertTrue(profile.success);
        assertEquals("ana@example.ph", ((UserProfile2) profile.user).email);
        assertNotNull(profile.secondaryToken);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        api().signIn("juan@example.ph", "not-his-password");
        ApiResponse2 refused = answer();
        assertFalse(refused.success);
        assertNotNull(refused.message);
    }

    @Test
    public void afterSignOutTheOldTokenNoLongerLoadsTheProfile() throws Exception {
        String token = server.tokenFor("juan@example.ph");
        UserStore.putString("authorization", token);
        api().signOut();
        assertTrue(answer().success);

        api().loadProfile();
        ApiResponse2 refused = answer();
        assertFalse(refused.success);
        assertEquals("TOKEN_EXPIRED", refused.responseCode);
    }
}
