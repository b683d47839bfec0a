/*
 * Shows the requirements of either a Service or an ArticleDetail. A factory stores the chosen
 * object in a field and also through KeptArguments under its own key. initViews reads that object
 * back, sets the activity title and the header text to its title, and renders its
 * info.data.content HTML in the WebView. The kept copy is read only when both fields are null, as
 * in an instance the framework rebuilds through the no-argument constructor.
 */
package ph.obrobex.oneserve.silang.android.fragment.service;

import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.AssessorActivity;
import ph.obrobex.oneserve.silang.model.ArticleDetail;
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;

public class RequirementFragment extends BaseFragment {
    public static final String TAG = RequirementFragment.class.getName();

    @BindView(R.id.requirementTXT)
    TextView requirementTXT;
    @BindView(R.id.requirementWV)
    WrapContentWebView requirementWV;

    /**
     * Set from getActivity() in initViews; the cast requires the host to be an AssessorActivity,
     * otherwise it throws ClassCastException.
     */
    private AssessorActivity activity;

    private Service service;
    private ArticleDetail subservice;

    /**
     * Only one of service and subservice is set per instance and the other stays null.
     * initViews checks service first, so service wins if it is set.
     */
    public static RequirementFragment newInstance(Service service) {
        RequirementFragment fragment = new RequirementFragment();
        fragment.service = service;
        KeptArguments.keep(fragment, "service", service);
        return fragment;
    }

    public static RequirementFragment newInstance(ArticleDetail subservice) {
        RequirementFragment fragment = new RequirementFragment();
        fragment.subservice = subservice;
        KeptArguments.keep(fragment, "subservice", subservice);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_requirement;
    }

    @Override
    public void initViews() {
        activity = (AssessorActivity) getActivity();
        // Both fields being null means this instance did not come through a factory, so both are
        // read back by the keys the factories used.
        if (service == null && subservice == null) {
            service = KeptArguments.kept(this, "service", Service.class);
            subservice = KeptArguments.kept(this, "subservice", ArticleDetail.class);
        }
        // At least one of the two must be non-null here; if both are null, reading
        // subservice.title throws NullPointerException.
        activity.showTitle(service != null ? service.title : subservice.title);

        if (service != null){
            requirementTXT.setText(service.title);
            requirementWV.loadDataWithBaseURL(null, service.info.data.content, "text/html", "utf-8", null);
        } else {
            requirementTXT.setText(subservice.title);
            requirementWV.loadDataWithBaseURL(null, subservice.info.data.content, "text/html", "utf-8", null);
        }
    }
}
