/*
 * Shows a titled screen whose WebView opens a fixed web page and keeps any followed links inside
 * that same view. initViews sets the host activity's title, installs the link handler, and only
 * then starts the page load, so links on the first page are already caught.
 */
package ph.obrobex.oneserve.silang.android.fragment.mycity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.android.activity.HistoryActivity;
import ph.obrobex.oneserve.silang.vendor.android.base.BaseFragment;

public class ObroBexHistoryFragment extends BaseFragment
{
	public static final String TAG = ObroBexHistoryFragment.class.getName();
	private HistoryActivity activity;

	@BindView(R.id.cityHistoryWV)
	WebView cityHistoryWV;


	public static ObroBexHistoryFragment newInstance()
	{
		ObroBexHistoryFragment obroBexHistoryFragment = new ObroBexHistoryFragment();
		return obroBexHistoryFragment;
	}


	private void setupWebViewClient()
	{
		// Keep link navigation inside the WebView
		cityHistoryWV.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Loading the link in this view and returning true stops the system from handing
				// the URL to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}


	private void loadFacebookPage()
	{
		cityHistoryWV.loadUrl("http://www.facebook.com");
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_city_history;
	}


	@Override
	public void initViews()
	{
		// The cast throws ClassCastException if the fragment is hosted by any activity other than
		// HistoryActivity.
		activity = (HistoryActivity) getActivity();
		activity.showTitle(getString(R.string.title_city_history));
		setupWebViewClient();
		loadFacebookPage();
	}
}
