/*
 * Fills the five view fields of an AssessorListViewAdapter row holder from its inflated row and
 * clears them again. The constructor looks each view up by id in the source view. A missing id, or
 * a text field that is not a TextView, throws an error that names the quoted field. unbind nulls
 * target before clearing, so it works once and a second call throws IllegalStateException. After
 * that the holder no longer keeps its row views.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class AssessorListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AssessorListViewAdapter.ViewHolder target;

    public AssessorListViewAdapter$ViewHolder_ViewBinding(AssessorListViewAdapter.ViewHolder target,
                                                          View source) {
        this.target = target;

        // indicatorView is fetched without a type check because the adapter only sets its
        // background color, and any View supports that.
        target.indicatorView = Utils.findRequiredView(source, R.id.indicatorView, "field 'indicatorView'");
        target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
        target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
        target.codeTXT = Utils.findRequiredViewAsType(source, R.id.codeTXT, "field 'codeTXT'", TextView.class);
        target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        AssessorListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind stops at the null check above.
        this.target = null;

        target.indicatorView = null;
        target.titleTXT = null;
        target.statusTXT = null;
        target.codeTXT = null;
        target.contentTXT = null;
    }
}
