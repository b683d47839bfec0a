/*
 * Hosts four fragment screens inside the activity_widget layout, chosen in navigateTo by the
 * actions "job", "leipo", "youth" and "tourism". Each one goes through the inherited showFragment.
 * setupViews wires the header icon to onBackPressed and sets the header title to "Job Openings".
 * The header views come from JobActivity_ViewBinding.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.main.LeipoFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.TourismFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.YouthAffairsFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.job.JobFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;

public class JobActivity extends RouteActivity
        implements View.OnClickListener {
    /**
     * getName already returns a String, so toString yields the same fully qualified class name.
     */
    public static final String TAG = JobActivity.class
            .getName()
            .toString();

    @BindView(R.id.mainIconIV)
    View mainIconIV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @Override
    public void showTitle(String title) {
        this.mainTitleTXT.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget;
    }

    @Override
    public void setupViews() {
        // Lets onClick below receive the header icon's taps.
        this.mainIconIV.setOnClickListener(this);

        // This title is set here whichever of the four screens navigateTo later chooses; this
        // class never sets it per screen.
        showTitle("Job Openings");
    }

    public void showJob() {
        super.showFragment(JobFragment.newInstance());
    }

    public void showLeipo() {
        super.showFragment(LeipoFragment.newInstance());
    }

    public void showYouth() {
        super.showFragment(YouthAffairsFragment.newInstance());
    }

    public void showTourism() {
        super.showFragment(TourismFragment.newInstance());
    }

    @Override
    public void navigateTo(String route, String action) {
        // A null action throws NullPointerException from the String switch, and unknown actions
        // leave this method without showing anything.
        switch (action) {
            case "job":
                showJob();
                break;
            case "leipo":
                showLeipo();
                break;
            case "youth":
                showYouth();
                break;
            case "tourism":
                showTourism();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header icon is handled, and it acts as a back button.
        switch (v.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
