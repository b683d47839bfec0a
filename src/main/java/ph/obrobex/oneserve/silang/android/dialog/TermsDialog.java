/*
 * Shows a web page inside a dialog and lets the user step back through its history. newInstance
 * puts the URL on the field and in KeptArguments; initViews restores it from KeptArguments when
 * the field is null, attaches a chrome client and a view client, then loads the page. The chrome
 * client drives the progress bar and, once a page reaches 100, stores its original URL in
 * currentUrl for the copy and open actions in onMenuItemClick. Cancel and back go back one page
 * while history remains and dismiss after that, and onDismiss stops any load still running.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;

public class TermsDialog extends BaseDialog implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public static final String TAG = TermsDialog.class.getName();

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.closeBTN)
    View closeBTN;

    String title;
    /**
     * Page to load first. newInstance sets it, and initViews fills it from KeptArguments when it
     * is null.
     */
    String url;

    public static TermsDialog newInstance(String url) {
        TermsDialog fragment = new TermsDialog();
        fragment.url = url;
        // Kept as well as assigned, so initViews can still find the URL on an instance whose field
        // is null.
        KeptArguments.keep(fragment, "url", url);
        return fragment;
    }

    /**
     * Original URL of the last page that reached 100% progress. It stays null until a page
     * finishes, and onMenuItemClick reads it.
     */
    String currentUrl;

    /**
     * If no installed app handles ACTION_VIEW for the URL, startActivity throws
     * ActivityNotFoundException and a failure toast is shown instead.
     */
    private void openInBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            ToastHelper.show(getActivity(), "No app can open this link.", ToastHelper.MessageType.FAILED);
        }
    }
    /**
     * The label names the clip and also starts the toast text, e.g. label "URL" gives "URL Copied
     * to clipboard.".
     */
    public void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);

        ToastHelper.show(getActivity(), label + " Copied to clipboard.", ToastHelper.MessageType.SUCCESS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_terms;
    }

    @Override
    public void initViews() {

        closeBTN.setOnClickListener(this);
        if (url == null) url = KeptArguments.kept(this, "url", String.class);
        if (title == null){
            title = getString(R.string.app_name);
        }

        // WebChromeClient reports progress as 0 to 100, so the bar uses the same range and starts
        // empty.
        progressBar.setMax(100);
        progressBar.setProgress(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar is set to null when the bindings are cleared, while the WebView may
                // still report progress. The check keeps the callback from touching it then.
                if(progressBar != null) {

                    // Below 100 the bar shows the value, e.g. 40 fills 40 of 100. At 100 the bar
                    // hides and the finished page's original URL becomes currentUrl.
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        currentUrl = view.getOriginalUrl();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });


        // The first load starts only after both clients are set, so its progress and its links go
        // through them.
        webView.loadUrl(url);

        // On cancel, go back one page while the WebView has history, and dismiss only when none is
        // left.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    dialog.dismiss();
                }
            }
        });

        // The back key walks the history the same way the cancel listener above does, one page a
        // press (on its release). Other keys go on to the page.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()){
                        webView.goBack();
                    }else {
                        getDialog().dismiss();
                    }
                }
                // Back is reported as handled for both press and release, so the dialog never
                // applies its own back handling. Only the release moves in history.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }





    @Override public void onStart() {
        super.onStart();
        setupDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.closeBTN:
                dismiss();
            break;

        }
    }

    /**
     * Stops a load still in progress before the base class finishes the dismiss. webView is null
     * once the bindings are cleared, hence the check.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (webView != null) {
            webView.stopLoading();
        }
        super.onDismiss(dialog);
    }

    /**
     * Both actions use currentUrl, the last fully loaded page, and not the url first given.
     * Returning false tells the menu the click was not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.copyBTN:
                copyToClipboard("URL", currentUrl);
            break;
            case R.id.openBTN:
                openInBrowser(currentUrl);
                break;
        }
        return false;
    }
}
