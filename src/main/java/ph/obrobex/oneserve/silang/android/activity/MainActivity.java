/*
 * Runs the main screen with a left navigation drawer. setupViews makes the window immersive,
 * styles the NavigationView, closes the drawer, wires the menu icon to open it and fills the
 * drawer's ListView with twelve PlainItem entries through MenuListViewAdapter. Tapping an entry
 * reaches onItemClick, which closes the drawer and then either shows a fragment through the
 * inherited showFragment or calls openJob or openHistory with an action string. navigateTo always
 * shows the home fragment, and onStart closes the drawer each time the activity starts.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.adapter.MenuListViewAdapter;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenRegistrationID;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenReportingFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.DirectoryListFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.DirectoryMapFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.HomeFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MayorsActionFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MomentFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.MyCityFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.NewsFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.ServicesFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SettingsFragment;
import ph.obrobex.oneserve.silang.android.fragment.main.SilangLguFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;
import ph.obrobex.oneserve.silang.model.item.PlainItem;

public class MainActivity extends RouteActivity
        implements View.OnClickListener,
        MenuListViewAdapter.MenuItemListener {
    /**
     * These five view fields are assigned by MainActivity_ViewBinding and are null until it runs.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    @BindView(R.id.menuIV)
    View menuIV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @BindView(R.id.widgetLV)
    ListView widgetLV;

    /**
     * Null until initNavigation runs from setupViews.
     */
    private MenuListViewAdapter adapter;

    private void initNavigation() {
        // Creates the adapter, attaches it to widgetLV and registers this activity for taps before
        // handing over the entries, so entries are in place only after the listener is set.
        adapter = new MenuListViewAdapter(getActivityContext());
        widgetLV.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setItems(buildMenuItems());
    }

    // Item ids are matched in onItemClick
    private List<PlainItem> buildMenuItems() {
        // Ids run 1 to 12 in list order, each paired with a string resource. If an id here
        // changes, the matching case in onItemClick must change too, or tapping that entry does
        // nothing.
        List<PlainItem> items = new ArrayList<>();

        PlainItem homeItem = new PlainItem();
        homeItem.id = 1;
        homeItem.value = getString(R.string.nav_home);
        items.add(homeItem);

        PlainItem momentsItem = new PlainItem();
        momentsItem.id = 2;
        momentsItem.value = getString(R.string.nav_moments);
        items.add(momentsItem);

        PlainItem actionItem = new PlainItem();
        actionItem.id = 3;
        actionItem.value = getString(R.string.nav_action);
        items.add(actionItem);

        // Id 4 is passed to openJob in onItemClick instead of showing a fragment directly.
        PlainItem jobsItem = new PlainItem();
        jobsItem.id = 4;
        jobsItem.value = getString(R.string.nav_jobs);
        items.add(jobsItem);

        PlainItem lguItem = new PlainItem();
        lguItem.id = 5;
        lguItem.value = getString(R.string.nav_lgu);
        items.add(lguItem);

        PlainItem newsItem = new PlainItem();
        newsItem.id = 6;
        newsItem.value = getString(R.string.title_news);
        items.add(newsItem);

        PlainItem settingsItem = new PlainItem();
        settingsItem.id = 7;
        settingsItem.value = getString(R.string.nav_settings);
        items.add(settingsItem);

        PlainItem reportsItem = new PlainItem();
        reportsItem.id = 8;
        reportsItem.value = getString(R.string.title_citizen_reporting);
        items.add(reportsItem);

        PlainItem directoryItem = new PlainItem();
        directoryItem.id = 9;
        directoryItem.value = getString(R.string.title_directory);
        items.add(directoryItem);

        PlainItem servicesItem = new PlainItem();
        servicesItem.id = 10;
        servicesItem.value = getString(R.string.title_services);
        items.add(servicesItem);

        PlainItem myCityItem = new PlainItem();
        myCityItem.id = 11;
        myCityItem.value = getString(R.string.nav_my_city);
        items.add(myCityItem);

        // Id 12 is passed to openHistory, and no fragment is shown here.
        PlainItem historyItem = new PlainItem();
        historyItem.id = 12;
        historyItem.value = getString(R.string.title_city_history);
        items.add(historyItem);

        return items;
    }

    /**
     * Treats the NavigationView's first child as its menu list and hides that list's vertical
     * scrollbar. The null checks skip the change when the view or child is missing, and the cast
     * throws ClassCastException if the first child has another type.
     */
    private void disableNavScrollbar() {
        if (navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupViews() {
        // LAYOUT_FULLSCREEN lays content out as if the status bar were hidden; IMMERSIVE is OR-ed
        // into the same flag value.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        disableNavScrollbar();
        // Drawable alpha runs from 0 to 255, so 180 leaves the drawer background about 71% opaque
        // (180 / 255 ≈ 0.706). A null background would throw NullPointerException here.
        navigationView.getBackground().setAlpha(180);

        // Starts with the drawer shut before the menu icon and entries are wired.
        closeDrawer();

        menuIV.setOnClickListener(this);

        // Runs last, so the list is filled only after the drawer is closed and the icon is wired.
        initNavigation();

    }

    public void showHome() {
        super.showFragment(HomeFragment.newInstance());
    }

    public void showNews() {
        super.showFragment(NewsFragment.newInstance());
    }

    public void showCitizenRegistration() {
        super.showFragment(
                CitizenRegistrationID.newInstance());
    }

    public void showMoment() {
        super.showFragment(MomentFragment.newInstance());
    }

    public void showMayorsAction() {
        super.showFragment(MayorsActionFragment.newInstance());
    }

    public void showLgu() {
        super.showFragment(SilangLguFragment.newInstance());
    }

    public void showDirectoryList() {
        super.showFragment(DirectoryListFragment.newInstance());
    }

    public void showDirectoryMap() {
        super.showFragment(DirectoryMapFragment.newInstance());
    }

    public void showSettings() {
        super.showFragment(SettingsFragment.newInstance());
    }

    /**
     * Unlike the show methods above, these three construct their fragments directly instead of
     * through newInstance.
     */
    public void showReporting() {
        super.showFragment(new CitizenReportingFragment());
    }

    public void showServices() {
        super.showFragment(new ServicesFragment());
    }

    public void showMyCity() {
        super.showFragment(new MyCityFragment());
    }

    /**
     * Gravity.LEFT picks the drawer on the left edge. onStart closes the drawer by
     * GravityCompat.START, which is the same edge in left-to-right layouts.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void showTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void navigateTo(String route, String action) {
        // Shows the home fragment for every route and action.
        showHome();
    }

    @Override
    public void onItemClick(PlainItem item) {
        // Each case closes the drawer before changing content. An id outside 1 to 12 matches no
        // case and leaves the drawer open.
        switch (item.id) {
            case 1:
                closeDrawer();
                showHome();
                break;
            case 2:
                closeDrawer();
                showMoment();
                break;
            case 6:
                closeDrawer();
                showNews();
                break;
            case 5:
                closeDrawer();
                showLgu();
                break;
            case 7:
                closeDrawer();
                showSettings();
                break;

            case 3:
                closeDrawer();
                showMayorsAction();
                break;
            case 4:
                closeDrawer();
                // openJob is inherited; "job" is also the action that JobActivity.navigateTo maps
                // to JobFragment.
                openJob("job");
                break;
            case 8:
                closeDrawer();
                showReporting();
                break;
            case 9:
                closeDrawer();
                showDirectoryList();
                break;
            case 10:
                closeDrawer();
                showServices();
                break;
            case 11:
                closeDrawer();
                showMyCity();
                break;
            case 12:
                closeDrawer();
                // "history" is the only action HistoryActivity.navigateTo handles.
                openHistory("history");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the menu icon is handled, and it opens the drawer.
        switch (v.getId()) {
            case R.id.menuIV:
                openDrawer();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(
                R.menu.main,
                menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Reports the settings item as handled; every other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Closes the drawer before super.onStart on every start, so the screen reappears with the
        // drawer shut.
        drawerLayout.closeDrawer(GravityCompat.START);

        super.onStart();
    }
}
