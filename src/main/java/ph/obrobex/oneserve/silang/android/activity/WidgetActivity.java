/*
 * Shows a WorkItem either as a list or as a web page inside a RouteActivity. navigateTo reads the
 * item as JSON from the route argument "widget_item", parses it with Gson and hands it to the
 * matching fragment. setupViews wires the header icon as a back button and clears the title. The
 * header views must exist in the layout from getLayoutId.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.widget.ListFragment;
import ph.obrobex.oneserve.silang.android.fragment.widget.WebFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;
import ph.obrobex.oneserve.silang.model.WorkItem;

/**
 * Shows a WorkItem as a list or a web page, depending on the code passed to navigateTo.
 */
public class WidgetActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = WidgetActivity.class.getName();

    @BindView(R.id.mainIconIV)
    View mainIconIV;
    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @Override
    public void showTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void navigateTo(String screenText, String screenCode) {
        switch (screenCode) {
            case "list":
                // Gson parses the JSON string again on each navigation. If the string is null,
                // fromJson returns null and the fragment receives a null record.
                WorkItem record = new Gson().fromJson(getRouteArgs().getString("widget_item"), WorkItem.class);
                showList(record);
                break;
            case "single_page":
                // This reuses the record variable declared in the "list" case. That is legal
                // because all cases share one switch block, and the variable is assigned here
                // before it is used.
                record = new Gson().fromJson(getRouteArgs().getString("widget_item"), WorkItem.class);
                showWebPage(record);
                break;
            case "default":
                break;
        }
    }

    public void showWebPage(WorkItem record) {
        showFragment(WebFragment.newInstance(record));
    }

    public void showList(WorkItem record) {
        showFragment(ListFragment.newInstance(record));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget;
    }

    @Override
    public void setupViews() {
        mainIconIV.setOnClickListener(this);
        // Empties the title at setup, so no text shows until showTitle is called again.
        showTitle("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
