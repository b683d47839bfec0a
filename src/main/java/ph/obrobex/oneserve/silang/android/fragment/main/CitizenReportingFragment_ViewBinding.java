/*
 * Binds the four views of CitizenReportingFragment into its fields and releases them. Each id must
 * exist in source with the given type, or the constructor throws. unbind clears its target
 * reference first, so it may run once; a second call throws IllegalStateException.
 */
package ph.obrobex.oneserve.silang.android.fragment.main;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class CitizenReportingFragment_ViewBinding implements Unbinder {
  private CitizenReportingFragment target;

  public CitizenReportingFragment_ViewBinding(CitizenReportingFragment target, View source) {
    this.target = target;

    target.placeholderReport = Utils.findRequiredViewAsType(source, R.id.placeholderReport, "field 'placeholderReport'", ImageView.class);
    target.reportSRL = Utils.findRequiredViewAsType(source, R.id.reportSRL, "field 'reportSRL'", SwipeRefreshLayout.class);
    target.reportRV = Utils.findRequiredViewAsType(source, R.id.reportRV, "field 'reportRV'", RecyclerView.class);
    target.reportFAB = Utils.findRequiredViewAsType(source, R.id.reportFAB, "field 'reportFAB'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CitizenReportingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes any repeated unbind fail at the guard
    // above.
    this.target = null;

    target.placeholderReport = null;
    target.reportSRL = null;
    target.reportRV = null;
    target.reportFAB = null;
  }
}
