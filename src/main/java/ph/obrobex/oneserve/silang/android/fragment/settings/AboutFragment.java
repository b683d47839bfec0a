/*
 * Shows an about screen inside SettingsActivity whose link labels each open, on tap, a
 * WebViewDialog loaded with that label's own displayed text as the address. initViews casts the
 * host activity, sets the header from a string resource and makes this fragment the click listener
 * for all five labels. onClick then matches the tapped view id to a label and shows the dialog in
 * the child fragment manager under WebViewDialog.TAG.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.SettingsActivity;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Fully qualified class name, usable as a fragment-manager tag.
     */
    public static final String TAG = AboutFragment.class.getName();

    private SettingsActivity activity;

    @BindView(R.id.versionTXT)
    TextView versionTXT;
    @BindView(R.id.iloiloLinkTXT)
    TextView iloiloLinkTXT;

    @BindView(R.id.microsoftLinkTXT)
    TextView microsoftLinkTXT;

    @BindView(R.id.obroBexLinkTXT)
    TextView obroBexLinkTXT;

    @BindView(R.id.hsLinkTXT)
    TextView hsLinkTXT;

    public AboutFragment() {
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all five label ids, because each is bound as a required view.
        return R.layout.fragment_about;
    }

    @Override
    public void initViews() {

        // Throws ClassCastException unless getActivity() yields a SettingsActivity, so this fragment can
        // only be hosted there.
        activity = (SettingsActivity)getActivity();
        activity.showTitle(getString(R.string.about_header));

        // Every label shares this one listener, and onClick tells them apart by view id.
        versionTXT.setOnClickListener(this);
        iloiloLinkTXT.setOnClickListener(this);
        microsoftLinkTXT.setOnClickListener(this);
        obroBexLinkTXT.setOnClickListener(this);
        hsLinkTXT.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            // The version label opens the ObroBex link.
            case R.id.versionTXT :
                WebViewDialog.newInstance(obroBexLinkTXT.getText().toString()).show(getChildFragmentManager(), WebViewDialog.TAG);
            break;
            case R.id.iloiloLinkTXT :
                // The address is whatever text the label shows, read at click time, so changing a
                // label's text in the layout changes the page the dialog loads.
                WebViewDialog.newInstance(iloiloLinkTXT.getText().toString()).show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case R.id.microsoftLinkTXT :
                WebViewDialog.newInstance(microsoftLinkTXT.getText().toString()).show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case R.id.obroBexLinkTXT :
                WebViewDialog.newInstance(obroBexLinkTXT.getText().toString()).show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            case R.id.hsLinkTXT :
                WebViewDialog.newInstance(hsLinkTXT.getText().toString()).show(getChildFragmentManager(), WebViewDialog.TAG);
                break;
            // Taps from any view without a matching id do nothing.
            default:
                break;
        }

    }
}
