/*
 * Shows a one-button information dialog. Its icon, message, button label and click handler are
 * package-visible fields that initViews copies onto the bound views, skipping any left at zero or
 * null so the layout's content stays. It has no setters or factory, so only code in this package
 * can fill those fields, and it must do so before the views are set up.
 */
package ph.obrobex.oneserve.silang.android.dialog.defaultdialog;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;

public class InfoDialog extends BaseDialog {

    public static final String TAG = InfoDialog.class.getName();

    @BindView(R.id.iconIV)
    ImageView iconIV;

    @BindView(R.id.descriptionTXT)
    TextView descriptionTXT;

    @BindView(R.id.positiveBTN)
    TextView positiveBTN;

    int iconResId;

    String description;

    String positiveText;

    View.OnClickListener positiveListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void initViews() {
        if (iconResId != 0)
            iconIV.setImageDrawable(ActivityCompat.getDrawable(getContext(), iconResId));

        if (description != null)
            descriptionTXT.setText(description);

        // A null text keeps the layout's label.
        if (positiveText != null)
            positiveBTN.setText(positiveText);

        if (positiveListener != null)
            positiveBTN.setOnClickListener(positiveListener);
    }

    @Override
    public void onStart() {
        // Width fills the parent and height wraps the content, applied after super.onStart() each
        // time the dialog starts.
        super.onStart();
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
