/*
 * Binds MainActivity's drawer, navigation view, menu icon, title and menu list to views found by
 * id in the source view, and clears all five fields on unbind. The superclass binding is set up
 * first and released last.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each typed lookup casts the view to the named class, and every lookup throws an
        // exception naming the field when its id is missing.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        // The menu icon is taken as a plain View because only its click is used.
        target.menuIV = Utils.findRequiredView(source, R.id.menuIV, "field 'menuIV'");
        target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
        target.widgetLV = Utils.findRequiredViewAsType(source, R.id.widgetLV, "field 'widgetLV'", ListView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All five fields are cleared before super.unbind, so the activity holds no bound views
        // afterwards.
        target.drawerLayout = null;
        target.navigationView = null;
        target.menuIV = null;
        target.mainTitleTXT = null;
        target.widgetLV = null;
        super.unbind();
    }
}
