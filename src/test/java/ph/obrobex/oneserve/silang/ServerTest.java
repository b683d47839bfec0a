/*
 * Base class for the app's Robolectric tests. A replacement server is started once per class and
 * its address is published as a system property. Per-test setup gives each test a device id, an
 * empty store and a new bus. Tests move between screens through start, go and recreate, which keep
 * every ActivityController so that closeScreens can shut them afterwards. The remaining helpers
 * idle the main looper until the server's answer shows on screen, then read or drive views.
 */
package ph.obrobex.oneserve.silang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cityserver.CityServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.data.prefs.PrefsHelper;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.item.PlainItem;

/**
 * Runs each test class against its own replacement server on a free loopback port. Each test gets a fresh EventBus
 * and its screens are closed after it (Robolectric never stops them), so no screen answers a later test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Shared by every test of one class: started before the first test and stopped after the last.
     */
    protected static CityServer server;
    /**
     * Every controller that start creates, kept so closeScreens can take each one down.
     */
    private final List<ActivityController<?>> running = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = CityServer.start();
        // Set before any test runs, so screens started later in the class can reach this server.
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
        // init must come before clear, and clearing removes any token or user an earlier test
        // stored, which could otherwise sign the next start in.
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.clear();
    }

    /** A fresh bus a test, as a fresh app process has: no subscriber left over from another test's screens. */
    @Before
    public void freshBus() throws Exception {
        // Setting the static default instance to null makes the next EventBus.getDefault() build a
        // new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Closes every screen the test started, as leaving the app does. */
    @After
    public void closeScreens() {
        // close() takes each activity down to destroyed, whatever state the test left it in.
        for (ActivityController<?> c : running) c.close();
        running.clear();
    }

    /** Idles the main looper until the condition holds: the server's answer has been handled. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fifteen seconds of wall-clock time. The server answers on other threads, so real time
        // has to pass, not only looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            // Checked before each idle, so a condition that never holds fails with this message
            // instead of hanging the run.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Runs whatever was posted to the main thread, then sleeps briefly so network threads
            // can deliver the next answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Brings the activity up (created, started, resumed) and closes it after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        running.add(c);
        return c.get();
    }

    /** `from` has started `target`: it comes up over `from`, which stops, or ends when it finished itself. */
    protected <T extends Activity> T go(Activity from, Class<T> target) throws Exception {
        Intent[] next = new Intent[1];
        // The array slot lets the lambda hand the intent back. getNextStartedActivity consumes it,
        // so it is read only once.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if a different screen was started, for example Registration when Main was
        // expected.
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        // Follows the system: the old screen pauses and stops, and it is destroyed only if it
        // called finish().
        for (ActivityController<?> c : running) if (c.get() == from) {
            c.pause().stop();
            if (from.isFinishing()) c.destroy();
        }
        // The new screen gets the exact intent that was started, so its extras reach it.
        return start(target, next[0]);
    }

    /** The system re-creates the activity, as after a rotation: its fragments and dialogs come back from saved state. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        // recreate() saves state, destroys the activity and rebuilds it. The controller then holds
        // the new instance, which callers must use from here on.
        for (ActivityController<?> c : running) if (c.get() == activity) return (T) c.recreate().get();
        throw new AssertionError("not started by this test");
    }

    /** Starts the app as a user already signed in does: the stored token passes the session check. */
    protected MainActivity startSignedIn(String email) throws Exception {
        // Stored before Landing starts, so its session check finds the token.
        UserStore.putString("authorization", server.tokenFor(email));
        return go(start(LandingActivity.class, null), MainActivity.class);
    }

    /** Waits until the activity shows a fragment of that type in its container, and returns it. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        // The container is looked up on every check, because the fragment may be swapped while the
        // test waits.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Waits until the manager holds a fragment (a dialog) of that type with its view made, and returns it. */
    protected static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // Requiring a view skips a dialog that has been added but not yet created. If several
            // match, the last in the list wins.
            for (Fragment f : manager.getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Opens the drawer and taps the row with that label. */
    protected static void drawer(MainActivity main, int label) {
        // The menu button is clicked first so the drawer's list is laid out. Every row whose label
        // matches is clicked, not only the first.
        main.findViewById(R.id.menuIV).performClick();
        ListView list = main.findViewById(R.id.widgetLV);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((PlainItem) list.getAdapter().getItem(i)).value.equals(main.getString(label)))
                list.getAdapter().getView(i, null, list).performClick();
    }

    /** Brings the list's row at that position into view and returns it. */
    protected static View row(RecyclerView list, int position) throws Exception {
        // A row far down has no view holder until it is scrolled to, and the layout happens as
        // waitFor idles the looper.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** Pulls the list down: the layout calls the refresh listener it was given. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // and called directly, without the spinner a real pull shows.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String title(Activity activity) {
        return text(activity, R.id.mainTitleTXT);
    }

    protected static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly: no key events are sent, but text watchers still fire.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener at once. Any request it sends is answered later and
     * must be waited for.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
