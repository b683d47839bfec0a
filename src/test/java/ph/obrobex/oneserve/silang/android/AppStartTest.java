package ph.obrobex.oneserve.silang.android;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.ServerTest;
import ph.obrobex.oneserve.silang.android.activity.LandingActivity;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.fragment.landing.LoginFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.HomeFragment;

public class AppStartTest extends ServerTest {

    @Test
    public void withNoStoredTokenTheSessionCheckFailsAndTheLoginScreenShows() throws Exception {
        LandingActivity activity = Robolectric.setupActivity(LandingActivity.class);

        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        waitFor(() -> activity.findViewById(R.id.emailACTV) != null);
        assertTrue(activity.findViewById(R.id.emailACTV).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.passwordET).isShown());
        assertTrue(activity.findViewById(R.id.loginTV).isShown());
    }

    @Test
    public void withAStoredTokenTheStartOpensHome() throws Exception {
        MainActivity main = startSignedIn("juan@example.ph");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
