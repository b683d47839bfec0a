/*
 * Shows a full-screen dialog with an image, a title, a message and a confirm button whose only
 * action is to close it. The ServiceStatus passed to newInstance is kept in a plain field of the
 * instance.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ServiceStatus;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;

public class RemarksDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = RemarksDialog.class.getName();

    @BindView(R.id.imageIV) ImageView imageIV;

    @BindView(R.id.titleTXT) TextView titleTXT;
    @BindView(R.id.messageTXT) TextView messageTXT;

    @BindView(R.id.confirmBTN) TextView confirmBTN;

    private ServiceStatus serviceStatus;

    /**
     * The status is assigned directly to the new instance rather than placed in fragment
     * arguments.
     */
    public static RemarksDialog newInstance(ServiceStatus serviceStatus) {
        RemarksDialog dialog = new RemarksDialog();
        dialog.serviceStatus = serviceStatus;
        return dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_remarks;
    }

    @Override public void initViews() {
        // Only confirmBTN gets a listener. No shown code writes to the image, title or message, so
        // they show what the layout defines.
        confirmBTN.setOnClickListener(this);
    }

    @Override public void onStart() {
        super.onStart();
        // MATCH_PARENT in both directions makes the dialog fill the screen. It is applied on every
        // start, after super.onStart().
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {

            case R.id.confirmBTN:
                dismiss();
                break;
        }
    }
}
