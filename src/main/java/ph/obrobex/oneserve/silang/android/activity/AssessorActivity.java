/*
 * Hosts the assessor screens inside the activity_assessor layout. navigateTo turns an action
 * string into one of six fragments and passes it to the inherited showFragment. When a screen
 * needs data, it first uses Gson to decode a Service, ArticleDetail or Request from a JSON string
 * in the inherited route arguments. The header fields are filled by AssessorActivity_ViewBinding,
 * so they stay null until that binding runs. After that, showTitle writes the title and a tap on
 * the icon calls onBackPressed.
 */
package ph.obrobex.oneserve.silang.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.fragment.main.CitizenCardFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.RequirementFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.AssessorFormFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.AssessorMainFragment;
import ph.obrobex.oneserve.silang.android.fragment.service.assessor.RequestStatusFragment;
import ph.obrobex.oneserve.silang.android.route.RouteActivity;
import ph.obrobex.oneserve.silang.model.ArticleDetail;
import ph.obrobex.oneserve.silang.model.Request;
import ph.obrobex.oneserve.silang.model.Service;

public class AssessorActivity extends RouteActivity
    implements View.OnClickListener
{
    public static final String TAG = AssessorActivity.class.getName();

    /**
     * Assigned by AssessorActivity_ViewBinding through a lookup by id; it is held as a plain View
     * because only its click is used.
     */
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
        return R.layout.activity_assessor;
    }

    @Override
    public void setupViews() {
        // Makes this activity the icon's listener, so taps arrive in onClick below.
        this.mainIconIV.setOnClickListener(this);
    }

    public void showForm() {
        super.showFragment(AssessorFormFragment.newInstance());
    }

    public void showCitizenCard() {
        super.showFragment(CitizenCardFragment.newInstance());
    }

    public void showAssessor(Service service) {
        super.showFragment(AssessorMainFragment.newInstance(service));
    }

    public void showRequirements(Service service) {
        super.showFragment(RequirementFragment.newInstance(service));
    }

    /**
     * Uses RequirementFragment's ArticleDetail overload, whereas showRequirements passes a
     * Service.
     */
    public void showSubRequirements(ArticleDetail subservice) {
        super.showFragment(RequirementFragment.newInstance(subservice));
    }

    public void showRequestStatus(Request request) {
        super.showFragment(RequestStatusFragment.newInstance(request));
    }

    @Override
    public void navigateTo(String route, String action) {
        // A String switch throws NullPointerException when action is null, and an action that
        // matches no case does nothing here.
        switch (action) {
            case "assessor":
                // Gson returns null when the string read from "service_item" is null, and throws
                // JsonSyntaxException when that string is not JSON Gson can parse.
                showAssessor(
                        new Gson().fromJson(getRouteArgs()
                                .getString(
                                        "service_item"),
                                Service.class));
                break;
            // Reads the same "service_item" key as the assessor case, so one stored Service can
            // feed either screen.
            case "requirements":
                showRequirements(
                        new Gson().fromJson(getRouteArgs()
                                .getString(
                                        "service_item"),
                                Service.class));
                break;
            // Reads a separate "subservice_item" key and decodes it as ArticleDetail rather than
            // Service.
            case "requirements-subservice":
                showSubRequirements(
                        new Gson().fromJson(getRouteArgs()
                                .getString(
                                        "subservice_item"),
                                ArticleDetail.class));
                break;
            // The form and citizen-card screens need no route arguments.
            case "form":
                showForm();
                break;
            // Decodes the Request from "request_item" and passes it to the status screen.
            case "status":
                showRequestStatus(
                        new Gson().fromJson(getRouteArgs()
                                .getString(
                                        "request_item"),
                                Request.class));
                break;
            case "citizen_card":
                showCitizenCard();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header icon is handled; clicks from any other view fall through the switch.
        switch (v.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;
        }
    }
}
