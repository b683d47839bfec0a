package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.t;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Timeline;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class CitizenReportDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = CitizenReportDialog.class.getName().toString();

    @BindView(R.id.backBTN)
    View backBTN;

    @BindView(R.id.imageIV)
    ResizableImageView imageRIV;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.contentTXT)
    TextView contentTXT;

    private Timeline report;

    /**
     * The report lives only in this field, not in fragment arguments; setupViews reads it, so the
     * dialog must be created through this method.
     */
    public static CitizenReportDialog newInstance(Timeline report){
        CitizenReportDialog dialog = new CitizenReportDialog();
        dialog.report = report;
        return dialog;
    }

    /**
     * Requires re.info.attributes and re.date.attributes to be non-null. The content is shown as
     * plain text through StringUtils, unlike JobDialog, which renders it as HTML.
     */
    private void bindReport(Timeline re){

        t.a(getActivity())
                .a(re.info.attributes.imageUrl)
                .a(R.drawable.placeholder_logo)
                .b(R.drawable.placeholder_logo)
                .a(imageRIV);

        contentTXT.setText(StringUtils.toPlainText(re.info.attributes.content));
        dateTXT.setText(re.date.attributes.formatted);

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_citizen_report;
    }

    @Override
    public void setupViews() {
        backBTN.setOnClickListener(this);

        bindReport(report);
    }

    @Override
    public void onStart() {
        super.onStart();

        bindViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBTN: dismiss(); break;
        }
    }
}
