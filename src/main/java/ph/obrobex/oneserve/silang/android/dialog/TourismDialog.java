/*
 * Shows one ArticleSummary in a dialog: image, title, HTML body and a relative date. newInstance
 * puts the item on the field and in KeptArguments. initViews takes it back from KeptArguments when
 * the field is null, then bindNews fills every view from it. The back button only dismisses.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ArticleSummary;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class TourismDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = TourismDialog.class.getName();

    @BindView(R.id.backBTN)
    View backBTN;

    @BindView(R.id.contentTXT)
    WrapContentWebView contentTXT;

    @BindView(R.id.dateTXT)
    TextView dateTXT;

    @BindView(R.id.imageRIV)
    ResizableImageView imageRIV;

    @BindView(R.id.titleBarTXT)
    TextView titleBarTXT;

    /**
     * Article on show. It is set by newInstance, or restored from KeptArguments in initViews when
     * null.
     */
    private ArticleSummary newsItem;

    /**
     * newsItem must not be null, and its info.data and date.data must be set. bindNews reads
     * them without any checks.
     */
    public static TourismDialog newInstance(ArticleSummary newsItem) {
        TourismDialog fragment = new TourismDialog();
        fragment.newsItem = newsItem;
        KeptArguments.keep(fragment, "newsItem", newsItem);
        return fragment;
    }

    private void bindNews(ArticleSummary news){
        // Picasso loads the image in the background into imageRIV. The placeholder logo shows
        // while it loads and stays if the load fails.
        Picasso.with(getContext())
                .load(news.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);
        titleBarTXT.setText(news.title);
        // The body is HTML text and not a URL, so it is loaded as data with a null base URL, which
        // WebView treats as about:blank.
        contentTXT.loadDataWithBaseURL(null, news.info.data.content, "text/html", "utf-8", null);
        dateTXT.setText(news.date.data.timePassed);

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_news;
    }

    @Override
    public void initViews() {
        backBTN.setOnClickListener(this);
        // The kept copy is used only when the field was not assigned directly. Binding follows
        // straight after, so the item must be present by now.
        if (newsItem == null) newsItem = KeptArguments.kept(this, "newsItem", ArticleSummary.class);
        bindNews(newsItem);


    }
    @Override public void onStart() {
        super.onStart();
        setupDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBTN:
                dismiss();
                break;

        }

    }
}
