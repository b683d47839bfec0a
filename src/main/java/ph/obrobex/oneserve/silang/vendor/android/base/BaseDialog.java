/*
 * A DialogFragment base class. onCreateDialog removes the title bar, onCreateView inflates the
 * subclass layout, and onViewCreated binds the views and runs initViews. The unbinder field is the
 * only shared state: it is null until binding succeeds and null again after onDestroyView, and
 * that gate is what makes initViews run once per view. The sizing helpers act on the dialog
 * window, so they need the dialog to exist.
 */
package ph.obrobex.oneserve.silang.vendor.android.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.obrobex.oneserve.silang.vendor.android.java.PermissionHelper;

/**
 * Root of every dialog: a title-less window showing getLayoutId, whose views are bound and handed
 * to initViews once, with helpers that size the window.
 */
public class BaseDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This is called on the dialog before any content is placed in it, which Dialog requires
        // of window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so getView is set by the time
        // bindViews checks it.
        bindViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // After unbind the bound fields no longer point at the old views. Setting unbinder to
            // null lets the next view be bound again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    /**
     * Binds the views and runs initViews, unless they are bound already.
     */
    public void bindViews() {
        // getView is null before onCreateView has run. The unbinder check means a repeated call
        // neither binds twice nor runs initViews twice.
        if (unbinder == null && getView() != null) {
            unbinder = ButterKnife.bind(this, getView());
            initViews();
        }
    }

    /**
     * Full width, height wrapping the content.
     */
    public void setupDialog() {
        setLayoutSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void makeFullScreen() {
        setLayoutSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setLayoutSize(int width, int height) {
        // getDialog is null until onCreateDialog has run, so call the sizing helpers no earlier
        // than onStart.
        getDialog().getWindow().setLayout(width, height);
    }

    public PermissionHelper getPermissionHelper() {
        // PermissionHelper keeps no fields, so a fresh instance on every call behaves the same as
        // a shared one.
        return new PermissionHelper();
    }
}
