/*
 * Every activity starts up in a fixed order here. The preferences are opened first, then the
 * subclass layout is shown and bound, then setupViews runs, then navigateTo receives the route and
 * label that Router stored. Subclasses fill in only the hook methods. Permission results are
 * passed down the whole fragment tree so that the fragment or dialog that asked can answer them.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.data.prefs.PrefsHelper;

/**
 * Root of every activity. onCreate opens the preferences, shows getLayoutId, binds the views, runs
 * setupViews, then navigateTo with the route and label that Router put in the Intent.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's one start point for the shared preferences every store reads.
        PrefsHelper.init(getApplicationContext());
        // Subclasses must override getLayoutId, because the default 0 names no layout.
        setContentView(getLayoutId());
        // Binding has to follow setContentView, since ButterKnife looks the views up in the
        // content that was just set.
        ButterKnife.bind(this);
        // setupViews runs after binding, so the bound fields are already filled when it reads
        // them.
        setupViews();
        // This runs last, with the views ready. For an activity started without Router, both
        // values are null, because getString on an empty Bundle finds nothing.
        navigateTo(getRouteArgs().getString(Router.KEY_ROUTE), getRouteArgs().getString(Router.KEY_LABEL));
    }

    public int getLayoutId() {
        return 0;
    }

    public void setupViews() {
    }

    public void navigateTo(String route, String label) {
    }

    public void showTitle(String title) {
        setTitle(title);
    }

    /**
     * Replaces the fragment in R.id.container, so the one it replaces is stopped and destroyed.
     */
    public void showFragment(Fragment fragment) {
        // commit schedules the transaction instead of running it at once, so the new fragment has
        // no view yet when this returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * The extras the Router put in the Intent; an empty Bundle when there are none.
     */
    public Bundle getRouteArgs() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    /**
     * PermissionHelper asks on the activity, so its answer is handed on to every fragment and
     * dialog shown, with their children: the one that asked reacts to its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handOnPermissionsResult(getSupportFragmentManager(), requestCode, permissions, grantResults);
    }

    private static void handOnPermissionsResult(FragmentManager manager, int requestCode, String[] permissions, int[] grantResults) {
        // The walk is depth-first and reaches every fragment the manager holds, whatever request
        // code each one used.
        for (Fragment fragment : manager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Child managers are walked too, so fragments and dialogs nested inside other
            // fragments also receive the result.
            handOnPermissionsResult(fragment.getChildFragmentManager(), requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns the activity itself, for callers that need an activity context rather than the
     * application context.
     */
    public Context getActivityContext() {
        return this;
    }
}
