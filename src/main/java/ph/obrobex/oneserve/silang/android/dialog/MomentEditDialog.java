/*
 * Shows one Bulletin full screen for editing, with its image, its elapsed-time label and its HTML
 * content converted to styled text in an editable field. newInstance stores the Bulletin in detail
 * and through KeptArguments under "detail". initViews falls back to the kept copy when the field
 * is null, sets the title, wires the back and save buttons, and fills the views through
 * bindMoment.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class MomentEditDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = MomentEditDialog.class.getName();

    /**
     * Set through newInstance, and kept in the arguments for a re-created dialog; bindMoment
     * dereferences it.
     */
    private Bulletin detail;

    @BindView(R.id.titleBarTXT)
    TextView titleBarTXT;

    @BindView(R.id.imageRIV)
    ResizableImageView imageRIV;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.contentET)
    EditText contentET;

    @BindView(R.id.saveBTN)
    TextView saveBTN;

    @BindView(R.id.backBTN)
    ImageView backBTN;

    public static MomentEditDialog newInstance(Bulletin detail) {
        MomentEditDialog dialog = new MomentEditDialog();
        dialog.detail = detail;
        // Stored under "detail", the key initViews reads back with Bulletin.class when the field
        // is empty.
        KeptArguments.keep(dialog, "detail", detail);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_moment_edit;
    }

    @Override
    public void initViews() {

        titleBarTXT.setText("EDIT MOMENT");

        backBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);
        // The field is null on any instance not built through newInstance, so the kept copy is
        // used instead.
        if (detail == null) detail = KeptArguments.kept(this, "detail", Bulletin.class);

        bindMoment(detail);
    }

    /**
     * detail, detail.info.data and detail.date.data are all dereferenced, so a null in any of them
     * throws NullPointerException.
     */
    private void bindMoment(Bulletin detail) {

        Picasso.with(getContext())
                .load(detail.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);

        // Html.fromHtml turns the markup into styled spans, so the editable text is formatted text
        // and not the original HTML source string.
        contentET.setText(Html.fromHtml(detail.info.data.content));

        dateTXT.setText(detail.date.data.timePassed);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart(), so it is applied again on every start of the dialog.
        makeFullScreen();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backBTN:
                dismiss();

                break;
        }
    }
}
