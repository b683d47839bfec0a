/*
 * A Fragment base class that inflates the subclass layout and binds it in onCreateView. It runs
 * initViews from onViewCreated and unbinds in onDestroyView, so bound fields are valid only
 * between those two callbacks.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Root of every fragment: inflates getLayoutId, binds its views, runs initViews once they are
 * bound, and clears the bindings when the view goes.
 */
public class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding here, before onViewCreated, means initViews always sees filled fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run and set unbinder. Afterwards the bound fields no
        // longer point at the destroyed views.
        unbinder.unbind();
        unbinder = null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public BaseActivity getHostActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }
}
