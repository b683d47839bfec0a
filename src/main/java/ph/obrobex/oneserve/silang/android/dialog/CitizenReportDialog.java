package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Timeline;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.StringUtils;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class CitizenReportDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = CitizenReportDialog.class.getName();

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
     * The report lives in this field and in the fragment arguments, where a re-created dialog
     * finds it; initViews reads it, so the dialog must be created through this method.
     */
    public static CitizenReportDialog newInstance(Timeline report){
        CitizenReportDialog dialog = new CitizenReportDialog();
        dialog.report = report;
        KeptArguments.keep(dialog, "report", report);
        return dialog;
    }

    /**
     * Requires re.info.data and re.date.data to be non-null. The content is shown as
     * plain text through StringUtils, unlike JobDialog, which renders it as HTML.
     */
    private void bindReport(Timeline re){

        Picasso.with(getActivity())
                .load(re.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);

        contentTXT.setText(StringUtils.format(re.info.data.content));
        dateTXT.setText(re.date.data.timePassed);

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_citizen_report;
    }

    @Override
    public void initViews() {
        backBTN.setOnClickListener(this);
        if (report == null) report = KeptArguments.kept(this, "report", Timeline.class);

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
