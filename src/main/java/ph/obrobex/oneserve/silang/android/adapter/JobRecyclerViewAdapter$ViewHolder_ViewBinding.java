/*
 * Binds the six views of a job row to a JobRecyclerViewAdapter.ViewHolder. imageIV is looked up as
 * a ResizableImageView, applyBTN as a TextView like the other three text fields, and adapterCON as
 * a plain View. Each lookup fails immediately if its id is absent under source. unbind clears all
 * six fields and the target, and a second call throws IllegalStateException because target is then
 * null.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class JobRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobRecyclerViewAdapter.ViewHolder target;

  public JobRecyclerViewAdapter$ViewHolder_ViewBinding(JobRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ResizableImageView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    // applyBTN only has to be a TextView, so the layout may use any TextView subclass for it,
    // including a Button.
    target.applyBTN = Utils.findRequiredViewAsType(source, R.id.applyBTN, "field 'applyBTN'", TextView.class);
    target.adapterCON = Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
  }

  @Override
  public void unbind() {
    JobRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
    target.contentTXT = null;
    target.nameTXT = null;
    target.dateTXT = null;
    target.applyBTN = null;
    target.adapterCON = null;
  }
}
