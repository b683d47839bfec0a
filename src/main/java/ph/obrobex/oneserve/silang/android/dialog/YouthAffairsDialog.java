/*
 * Shows one ArticleExcerpt in a dialog: image, title, HTML body and a relative date. newInstance
 * stores the item on the field and in KeptArguments. initViews restores it from KeptArguments when
 * the field is null, and bindNews then fills every view. The back button only closes the dialog.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.model.ArticleExcerpt;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.WrapContentWebView;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class YouthAffairsDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = YouthAffairsDialog.class.getName();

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
     * Article on show. It comes from newInstance, or from KeptArguments in initViews when null.
     */
    private ArticleExcerpt newsItem;

    /**
     * newsItem must not be null and must have info.data and date.data set. bindNews reads them
     * without checks.
     */
    public static YouthAffairsDialog newInstance(ArticleExcerpt newsItem) {
        YouthAffairsDialog fragment = new YouthAffairsDialog();
        fragment.newsItem = newsItem;
        KeptArguments.keep(fragment, "newsItem", newsItem);
        return fragment;
    }

    private void bindNews(ArticleExcerpt news){
        // Picasso fetches the image in the background into imageRIV. The placeholder logo stays
        // while it loads and also if the load fails.
        Picasso.with(getContext())
                .load(news.info.data.fullPath)
                .placeholder(R.drawable.placeholder_logo)
                .error(R.drawable.placeholder_logo)
                .into(imageRIV);
        titleBarTXT.setText(news.title);
        // The content is HTML text, not a URL, so it is loaded as data. The null base URL makes
        // WebView use about:blank as the page origin.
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
        // The kept copy is used only when the field was not assigned directly, and binding runs
        // right after, so the item has to exist at this point.
        if (newsItem == null) newsItem = KeptArguments.kept(this, "newsItem", ArticleExcerpt.class);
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
