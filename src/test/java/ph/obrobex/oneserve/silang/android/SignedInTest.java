package ph.obrobex.oneserve.silang.android;

import android.app.Activity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.item.PlainItem;

/**
 * Test helper: starts the app signed in like ServerTest.startSignedIn, but keeps the activities it starts and stops
 * them after each test (a phone clears the landing's task when MainActivity opens; Robolectric never stops either),
 * so that their fragments leave the shared EventBus and don't answer the next test's events.
 */
public abstract class SignedInTest extends ServerTest {

    private final List<Activity> started = new ArrayList<>();

    @After
    public void stopActivities() {
        for (Activity a : started) ShadowInstrumentation.getInstrumentation().callActivityOnStop(a);
        started.clear();
    }

    protected <T extends Activity> T keep(T activity) {
        started.add(activity);
        return activity;
    }

    protected MainActivity start(String email) throws Exception {
        UserStore.putString("authorization", server.tokenFor(email));
        return keep(follow(keep(Robolectric.setupActivity(LandingActivity.class)), MainActivity.class));
    }

    /** Opens the drawer and taps the row with that label. */
    protected static void drawer(MainActivity main, int label) {
        main.findViewById(R.id.menuIV).performClick();
        ListView list = main.findViewById(R.id.widgetLV);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((PlainItem) list.getAdapter().getItem(i)).value.equals(main.getString(label)))
                list.getAdapter().getView(i, null, list).performClick();
    }
}
