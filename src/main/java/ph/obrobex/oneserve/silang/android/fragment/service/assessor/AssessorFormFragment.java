package ph.obrobex.oneserve.silang.android.fragment.service.assessor;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

/**
 * Form screen whose views come from fragment_assessor_form. onFragmentReady adds no listeners and
 * no data, so each view shows only what the layout defines.
 */
public class AssessorFormFragment extends BaseFragment {
    public static final String TAG = AssessorFormFragment.class.getName().toString();

    @BindView
    EditText trackingNumberET;

    @BindView
    Spinner typeSPR;

    @BindView
    EditText nameET;

    @BindView
    EditText addressET;

    @BindView
    EditText telNoET;

    @BindView
    EditText cellphoneET;

    @BindView
    EditText ownerNameET;

    @BindView
    EditText propertyLocationET;

    @BindView
    EditText pinET;

    @BindView
    EditText street_addressET;

    @BindView
    EditText barangayET;

    @BindView
    Spinner zoneSPR;

    @BindView
    TextView submitBTN;

    /**
     * Takes no arguments and sets no fields, so every instance starts from the same empty form.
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
    public void onFragmentReady() {
    }

}
