/*
 * Supplies a pager with two pages, officials and photos. getItem builds a new fragment for each
 * position, getPageTitle gives the tab label for the same position, and getCount reports the fixed
 * count. Any position other than 0 or 1 gets a null fragment but still gets a generated title.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ph.obrobex.oneserve.silang.android.fragment.lgu.CityPhotosFragment;
import ph.obrobex.oneserve.silang.android.fragment.lgu.OfficialsFragment;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class CityPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Must match the cases in getItem(int) and getPageTitle(int), page 0 and page 1.
     */
    private static int pageCount = 2;

    public CityPagerAdapter(FragmentManager fm, Context context){
        super(fm);
        this.context = context;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED tells the pager that existing fragments keep their positions, so
        // notifyDataSetChanged does not rebuild them.
        return POSITION_UNCHANGED;
    }

    @Override
    public Fragment getItem(int position) {

        // Stays null when the position matches neither case.
        BaseFragment fragment = null;

        switch (position){

            case 0 : fragment = OfficialsFragment.newInstance();
                break;
            case 1 : fragment = CityPhotosFragment.newInstance();
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = "";
        switch (position){

            case 0 : title = "Officials";
                break;
            case 1 : title = "Photos";
                break;
            // For example, position 2 yields "Page2".
            default : title = "Page" + position;

        }

        return title;
    }
}
