/*
 * Binds the history fragment's WebView field from the inflated layout and clears it on unbind. A
 * missing or wrongly typed view fails at bind time, and a second unbind throws.
 */
package ph.obrobex.oneserve.silang.android.fragment.mycity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class ObroBexHistoryFragment_ViewBinding implements Unbinder
{
	private ObroBexHistoryFragment target;

	public ObroBexHistoryFragment_ViewBinding(ObroBexHistoryFragment target, View source)
	{
		this.target = target;

		target.cityHistoryWV = Utils.findRequiredViewAsType(source, R.id.cityHistoryWV, "field 'cityHistoryWV'", WebView.class);
	}

	@Override
	public void unbind()
	{
		ObroBexHistoryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call fail the null check above.
		this.target = null;

		target.cityHistoryWV = null;
	}
}
