package ph.obrobex.oneserve.silang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import cityserver.CityServer;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.data.prefs.PrefsHelper;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;

/**
 * Runs each test class against its own replacement server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static CityServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CityServer.start();
        System.setProperty("silang.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearStore() {
        // A phone has an ANDROID_ID; Robolectric's device starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.clear();
    }

    /** Idles the main looper until the condition holds: the server's answer has been handled. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Waits until the activity has started another one of the given class, and brings that one up. */
    protected static <T extends Activity> T follow(Activity from, Class<T> target) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(target.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(target, next[0]).setup().get();
    }

    /** Starts the app as a user already signed in does: the stored token passes the session check. */
    protected static MainActivity startSignedIn(String email) throws Exception {
        UserStore.putString("authorization", server.tokenFor(email));
        return follow(Robolectric.setupActivity(LandingActivity.class), MainActivity.class);
    }
}
