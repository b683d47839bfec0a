/*
 * Shows the LGU section as tabs over a ViewPager whose pages come from CityPagerAdapter.
 * initViews() sets the title on the host MainActivity, attaches the adapter to the pager and links
 * the tab strip to it. While started, the fragment handles AuthEvent by parsing it as ApiResponse2
 * and logging its message, with no change to the screen.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.MainActivity;
import ph.obrobex.oneserve.silang.android.adapter.CityPagerAdapter;
import ph.obrobex.oneserve.silang.api.AuthApi;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

public class SilangLguFragment extends BaseFragment {

    public static final String TAG = SilangLguFragment.class.getName();

    @BindView(R.id.silangLguTL) TabLayout silangLguTL;
    @BindView(R.id.silangLguVP) ViewPager silangLguVP;
    private MainActivity mainActivity;
    private CityPagerAdapter pagerAdapter;

    public static SilangLguFragment newInstance() {
        SilangLguFragment fragment = new SilangLguFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_silang_lgu;
    }

    /**
     * Registration here is paired with unregistration in onStop(); both must stay, or AuthEvent keeps
     * arriving after teardown.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void initViews() {
        // The object from getContext() must be a MainActivity or this cast throws ClassCastException.
        mainActivity = (MainActivity)getContext();
        mainActivity.showTitle(getString(R.string.nav_lgu));
        // Using the child fragment manager makes the page fragments nested in this fragment rather
        // than the activity.
        pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), mainActivity);
        silangLguVP.setAdapter(pagerAdapter);
        // Must come after setAdapter(), since TabLayout builds its tabs from the pager's adapter
        // and follows page changes.
        silangLguTL.setupWithViewPager(silangLguVP);
    }

    @Subscribe
    public void onResponse(AuthApi.AuthEvent event){
        ApiResponse2 response = event.parse(ApiResponse2.class);
        // The parsed message is only logged at error level under the tag "Message"; the response
        // is not used further.
        Log.e("Message", response.message);
    }
}
