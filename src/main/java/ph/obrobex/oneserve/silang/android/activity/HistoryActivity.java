/*
 * Shows the city history screen. navigateTo passes ObroBexHistoryFragment to the inherited
 * showFragment, and only for the action "history". The header icon and title are filled by
 * HistoryActivity_ViewBinding, and tapping the icon calls onBackPressed.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.mycity.ObroBexHistoryFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;

public class HistoryActivity extends RouteActivity
    implements View.OnClickListener
{
    public static final String TAG = HistoryActivity.class.getName();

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
        return R.layout.activity_history;
    }

    @Override
    public void setupViews() {
        // Registers this activity so that onClick below receives the icon's taps.
        this.mainIconIV.setOnClickListener(this);
    }

    public void showHistory() {
        super.showFragment(ObroBexHistoryFragment.newInstance());
    }

    @Override
    public void navigateTo(String route, String action) {
        // A null action throws NullPointerException from the String switch, and any action other
        // than "history" does nothing.
        switch (action) {
            case "history":
                showHistory();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
