/*
 * Looks up the four views MomentFragment works with by resource id, assigns them to its
 * package-visible fields, and nulls them again in unbind. setupRecyclerView and
 * updatePlaceholderVisibility read these fields, so the binding has to exist before either of them
 * runs.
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

public class MomentFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which makes any further unbind call throw.
   */
  private MomentFragment target;

  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    target.placeholderMoment = Utils.findRequiredViewAsType(source, R.id.placeholderMoment, "field 'placeholderMoment'", ImageView.class);
    target.momentSRL = Utils.findRequiredViewAsType(source, R.id.momentSRL, "field 'momentSRL'", SwipeRefreshLayout.class);
    target.momentRV = Utils.findRequiredViewAsType(source, R.id.momentRV, "field 'momentRV'", RecyclerView.class);
    // The lookup is typed, so a view with this id that is not a FloatingActionButton fails here
    // instead of later in onClick wiring.
    target.momentFAB = Utils.findRequiredViewAsType(source, R.id.momentFAB, "field 'momentFAB'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderMoment = null;
    target.momentSRL = null;
    target.momentRV = null;
    target.momentFAB = null;
  }
}
