/*
 * Shows one widget's HTML content in a WebView. newInstance stores the WorkItem both on the field
 * and through KeptArguments under "widget", and initViews falls back to the kept copy before
 * setting the host's title and loading the content. A link tap never loads inside the WebView:
 * tel: links open the dialer, mailto: links open a send intent, and any other URL opens in a
 * WebViewDialog.
 */
package ph.obrobex.oneserve.silang.android.fragment.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.WidgetActivity;
import ph.obrobex.oneserve.silang.android.dialog.WebViewDialog;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;
import ph.obrobex.oneserve.silang.vendor.android.base.KeptArguments;

public class WebFragment extends BaseFragment {

	public static final String TAG = WebFragment.class.getName();

	@BindView(R.id.widgetWV)
	WebView widgetWV;

	private WidgetActivity activity;
	private WorkItem widget;

	/* Static constructor needs */
	public static WebFragment newInstance(WorkItem widget) {
		WebFragment fragment = new WebFragment();

		fragment.widget = widget;
		// The copy kept under "widget" lets initViews refill the field when it is null on this
		// instance.
		KeptArguments.keep(fragment, "widget", widget);

		return fragment;
	}

	/* Widget action needs */
	private void loadWebContent() {
		widgetWV.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {

				if(url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);
				} else if(url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
					startActivity(intent);
				} else {
					WebViewDialog.newInstance(url).show(getChildFragmentManager(), WebViewDialog.TAG);
				}

				// Returning true for every URL stops the WebView from loading the link itself,
				// whichever branch ran above.
				return true;
			}
		});
		// The client is set before the load call, so links in this content already go through it.
		widgetWV.loadDataWithBaseURL(null, widget.content, "text/html", "utf-8", null);
		widgetWV.getSettings().setJavaScriptEnabled(true);
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_widget_web;
	}

	@Override public void initViews() {
		// The cast fails unless getActivity() returns a WidgetActivity, and widget must already be set by
		// newInstance.
		activity = (WidgetActivity) getActivity();
		// If both the field and the kept copy are null, widget.title on the next line fails.
		if (widget == null) widget = KeptArguments.kept(this, "widget", WorkItem.class);
		activity.showTitle(widget.title);

		loadWebContent();
	}
}
