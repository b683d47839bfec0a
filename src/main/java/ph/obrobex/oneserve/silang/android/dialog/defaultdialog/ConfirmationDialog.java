/*
 * Builds a two-button confirmation dialog. The chained setters only store the icon, message,
 * button labels and click handlers, and initViews copies them onto the bound views. Setters must
 * therefore run before that point, because later calls never reach views that are already set up.
 * A value left at zero or null keeps the layout's own content, or gives that button no listener
 * from this class. showDialog calls show with TAG, and onStart requests full width and content
 * height after the base start.
 */
package ph.obrobex.oneserve.silang.android.dialog.defaultdialog;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;

public class ConfirmationDialog extends BaseDialog {

    public static final String TAG = ConfirmationDialog.class.getName();

    /**
     * Returns a dialog with nothing set, ready for the setters to be chained on it.
     */
    public static ConfirmationDialog newInstance() {
        return new ConfirmationDialog();
    }

    @BindView(R.id.iconIV)
    ImageView iconIV;

    @BindView(R.id.descriptionTXT)
    TextView descriptionTXT;

    @BindView(R.id.positiveBTN)
    TextView positiveBTN;

    @BindView(R.id.negativeBTN)
    TextView negativeBTN;

    int iconResId;

    String description;

    String positiveText;

    String negativeText;

    /**
     * A null listener is skipped in initViews, so that button gets no click handler from this
     * class.
     */
    private View.OnClickListener positiveListener, negativeListener;

    /**
     * Each setter returns this so calls chain, e.g.
     * newInstance().setDescription(text).setPositiveListener(l).showDialog(fm).
     */
    public ConfirmationDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public ConfirmationDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public ConfirmationDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public ConfirmationDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public ConfirmationDialog setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public ConfirmationDialog setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public void showDialog(FragmentManager fm) {
        show(fm, TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirmation;
    }

    @Override
    public void initViews() {
        // Android resource ids are never zero, so zero serves as the unset value and leaves the
        // layout's image in place.
        if (iconResId != 0)
            iconIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), iconResId));

        if (description != null)
            descriptionTXT.setText(description);

        // A null button text keeps the layout's label.
        if (positiveText != null)
            positiveBTN.setText(positiveText);

        if (negativeText != null)
            negativeBTN.setText(negativeText);

        if (positiveListener != null)
            positiveBTN.setOnClickListener(positiveListener);

        if (negativeListener != null)
            negativeBTN.setOnClickListener(negativeListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
