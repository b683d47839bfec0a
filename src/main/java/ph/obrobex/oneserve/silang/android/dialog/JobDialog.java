/*
 * Shows one Article in a dialog: its image, its title, its HTML content and how long ago it was
 * dated. newInstance stores the article in the field and in the arguments. initViews restores it
 * when the field is empty and binds it, and the back button dismisses the dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.Article;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class JobDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = JobDialog.class.getName();

    @BindView(R.id.backBTN)
    View backBTN;

    @BindView(R.id.titleBarTXT)
    TextView titleBarTXT;

    @BindView(R.id.imageRIV)
    ResizableImageView imageRIV;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.contentTXT)
    WrapContentWebView contentTXT;

    private Article job;

    /**
     * job lives in this field and in the arguments, where a re-created dialog finds it; initViews
     * reads it, so the dialog must be built here.
     */
    public static JobDialog newInstance(Article job){
        JobDialog dialog = new JobDialog();
        dialog.job = job;
        KeptArguments.keep(dialog, "job", job);
        return dialog;
    }

    /**
     * job.info.data and job.date.data must be non-null. The image shows the placeholder logo while
     * loading and on failure.
     */
    private void bindJob(Article job){

        Picasso.with(getActivity())
                .load(job.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);

        titleBarTXT.setText(job.title);

        // The content is rendered as HTML in a web view with no base URL, so relative links in it
        // have nothing to resolve against.
        contentTXT.loadDataWithBaseURL(null, job.info.data.content, "text/html", "utf-8", null);
        dateTXT.setText(job.date.data.timePassed);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_news;
    }

    @Override
    public void initViews() {
        backBTN.setOnClickListener(this);
        if (job == null) job = KeptArguments.kept(this, "job", Article.class);

        bindJob(job);
    }

    @Override
    public void onStart() {
        super.onStart();

        // bindViews runs on every start, after the base onStart.
        bindViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBTN: dismiss(); break;
        }
    }
}
