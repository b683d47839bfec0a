/*
 * Holds the input views of a form, ten text fields, two spinners and a submit view, as @BindView
 * fields. AssessorFormFragment_ViewBinding assigns them from the layout named by getLayoutId and
 * clears them on unbind.
 */
package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

/**
 * Form screen whose views come from fragment_assessor_form. initViews adds no listeners and
 * no data, so each view shows only what the layout defines.
 */
public class AssessorFormFragment extends BaseFragment {
    public static final String TAG = AssessorFormFragment.class.getName();

    @BindView(R.id.trackingNumberET)
    EditText trackingNumberET;

    @BindView(R.id.typeSPR)
    Spinner typeSPR;

    @BindView(R.id.nameET)
    EditText nameET;

    @BindView(R.id.addressET)
    EditText addressET;

    @BindView(R.id.telNoET)
    EditText telNoET;

    @BindView(R.id.cellphoneET)
    EditText cellphoneET;

    @BindView(R.id.ownerNameET)
    EditText ownerNameET;

    @BindView(R.id.propertyLocationET)
    EditText propertyLocationET;

    @BindView(R.id.pinET)
    EditText pinET;

    @BindView(R.id.street_addressET)
    EditText street_addressET;

    @BindView(R.id.barangayET)
    EditText barangayET;

    @BindView(R.id.zoneSPR)
    Spinner zoneSPR;

    @BindView(R.id.submitBTN)
    TextView submitBTN;

    /**
     * Takes no arguments and sets no fields, so a fragment the framework recreates with the
     * no-argument constructor starts in the same state as one made here.
     */
    public static AssessorFormFragment newInstance() {
        AssessorFormFragment fragment = new AssessorFormFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessor_form;
    }

    @Override
    public void initViews() {
    }

}
