/*
 * Shows one Announcement full screen with its image, title, HTML body and elapsed-time label, plus
 * a back button that dismisses the dialog. newInstance stores the Announcement in a field and also
 * through KeptArguments under "detail". initViews uses the field, or the kept copy when the field
 * is null, then wires the button and fills the views through bindNews. The annotated view fields
 * are assigned by LeipoDialog_ViewBinding.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Announcement;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class LeipoDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = LeipoDialog.class.getName();

    private Announcement detail;

    @BindView(R.id.backBTN)
    View backBTN;

    @BindView(R.id.imageRIV)
    ResizableImageView imageRIV;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.contentTXT)
    WrapContentWebView contentTXT;

    @BindView(R.id.titleBarTXT)
    TextView titleBarTXT;

    public static LeipoDialog newInstance(Announcement detail) {

        LeipoDialog dialog = new LeipoDialog();

        dialog.detail = detail;
        // Stored under the key "detail", the same key and Announcement type that initViews reads
        // back when the field is empty.
        KeptArguments.keep(dialog, "detail", detail);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_news;
    }

    @Override
    public void initViews() {

        backBTN.setOnClickListener(this);
        // The field is null on any instance not built through newInstance, so the Announcement is
        // read back from KeptArguments instead.
        if (detail == null) detail = KeptArguments.kept(this, "detail", Announcement.class);

        bindNews(detail);
    }

    /**
     * detail, detail.info.data and detail.date.data must all be non-null, or this throws
     * NullPointerException.
     */
    private void bindNews(Announcement detail) {

        Picasso.with(getContext())
                .load(detail.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);

        titleBarTXT.setText(detail.title);

        // With a null base URL, relative links and image paths in the HTML have nothing to resolve
        // against; the body is read as UTF-8 text/html.
        contentTXT.loadDataWithBaseURL(null,
                detail.info.data.content,
                "text/html", "utf-8", null);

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

        // Only backBTN has a case; clicks from any other view fall through and do nothing.
        switch (view.getId()) {

            case R.id.backBTN:
                dismiss();

                break;
        }
    }
}
