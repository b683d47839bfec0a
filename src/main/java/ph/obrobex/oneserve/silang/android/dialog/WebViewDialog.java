/*
 * Browses a web page inside a dialog with a title bar and an options popup. newInstance puts the
 * URL on the field and in KeptArguments; initViews restores it when the field is null, attaches
 * the chrome and view clients, and loads the page. While a page loads, the progress bar shows and
 * the options button hides. At 100 they swap, the title bar takes the page title and a formatted
 * URL, and currentUrl keeps the original URL. The popup copies currentUrl or opens it in another
 * app, and back and cancel step through history before dismissing.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseDialog;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;
import ph.obrobex.oneserve.silang.vendor.android.java.ToastHelper;
import ph.obrobex.oneserve.silang.vendor.android.java.UrlFormatter;

public class WebViewDialog extends BaseDialog implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public static final String TAG = WebViewDialog.class.getName();

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.closeBTN)
    View closeBTN;

    @BindView(R.id.otherOptionBTN)
    View otherOptionBTN;

    @BindView(R.id.titleBarTxt)
    TextView titleBarTxt;

    @BindView(R.id.titleBarURLTxt)
    TextView titleBarURLTxt;

    String title;
    /**
     * Page to load first. newInstance sets it, and initViews fills it from KeptArguments when it
     * is null.
     */
    String url;

    public static WebViewDialog newInstance(String url) {
        WebViewDialog fragment = new WebViewDialog();
        fragment.url = url;
        // Kept as well as assigned, so the URL is still there for initViews when the field is
        // null.
        KeptArguments.keep(fragment, "url", url);
        return fragment;
    }


    /**
     * Builds a new popup each time, anchored to the tapped view, from the webview_other_option
     * menu, with this dialog handling its items.
     */
    private void showOtherOptionsMenu(View view) {

        PopupMenu popup = new PopupMenu(getActivity(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.webview_other_option, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();


    }



    /**
     * Original URL of the last page that reached 100% progress. It is null until a page finishes,
     * and the copy and open actions use it.
     */
    String currentUrl;

    /**
     * startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for the URL.
     * That case is caught and shown as a failure toast.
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
     * The label names the clip and also starts the toast, e.g. label "URL" gives "URL Copied to
     * clipboard.".
     */
    public void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);

        ToastHelper.show(getActivity(), label + " Copied to clipboard.", ToastHelper.MessageType.SUCCESS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_web_view;
    }

    @Override
    public void initViews() {

        closeBTN.setOnClickListener(this);
        otherOptionBTN.setOnClickListener(this);
        // The kept argument is used only when the field was not assigned directly.
        if (url == null) url = KeptArguments.kept(this, "url", String.class);
        if (title == null){
            title = getString(R.string.app_name);
        }

        // WebChromeClient reports progress from 0 to 100, so the bar uses the same range and
        // starts empty.
        progressBar.setMax(100);
        progressBar.setProgress(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bound views are set to null when the bindings are cleared, and this check
                // keeps late progress callbacks from touching them.
                if(progressBar != null) {

                    // For example, progress 40 shows 40 of 100 and hides the options. Progress 100
                    // hides the bar, shows the options and fills the title bar from the loaded
                    // page.
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        otherOptionBTN.setVisibility(View.GONE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        otherOptionBTN.setVisibility(View.VISIBLE);
                        titleBarTxt.setText(view.getTitle());
                        // The title bar shows the URL after UrlFormatter has formatted it.
                        // currentUrl keeps the unformatted original URL for copying and opening.
                        titleBarURLTxt.setText(UrlFormatter.format(view.getOriginalUrl()));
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


        // The first load starts only after both clients are attached, so its progress updates and
        // links are handled by them.
        webView.loadUrl(url);

        // On cancel, step back one page while the WebView has history, and dismiss only when none
        // is left.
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

        // The back key follows the same history rule as the cancel listener above, one page a press
        // (on its release). Other keys go on to the page.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()){
                        webView.goBack();
                    }else {
                        getDialog().dismiss();
                    }
                }
                // Back is reported as handled on both press and release, so the dialog's own back
                // handling never runs. Only the release moves in history.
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
        // Close dismisses the dialog. The options button opens the popup anchored to itself.
        switch (v.getId()){
            case R.id.closeBTN:
                dismiss();
            break;
            case R.id.otherOptionBTN:
                showOtherOptionsMenu(v);
            break;
        }
    }

    /**
     * Stops a load still in progress before the base dismiss. webView is null once the bindings
     * are cleared, hence the check.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (webView != null) {
            webView.stopLoading();
        }
        super.onDismiss(dialog);
    }

    /**
     * Both actions work on currentUrl, the last fully loaded page, which can differ from url after
     * link clicks. Returning false reports the click as not consumed.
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
