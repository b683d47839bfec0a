/*
 * Binds and clears AboutFragment's five labels. The constructor looks up each id in the given root
 * view as a TextView, and unbind nulls the same fields so the fragment no longer holds those
 * views.
 */
package ph.obrobex.oneserve.silang.android.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.obrobex.oneserv.silang.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not a
        // TextView, and the quoted field name appears in that failure message.
        target.versionTXT = Utils.findRequiredViewAsType(source, R.id.versionTXT, "field 'versionTXT'", TextView.class);
        target.iloiloLinkTXT = Utils.findRequiredViewAsType(source, R.id.iloiloLinkTXT, "field 'iloiloLinkTXT'", TextView.class);
        target.microsoftLinkTXT = Utils.findRequiredViewAsType(source, R.id.microsoftLinkTXT, "field 'microsoftLinkTXT'", TextView.class);
        target.obroBexLinkTXT = Utils.findRequiredViewAsType(source, R.id.obroBexLinkTXT, "field 'obroBexLinkTXT'", TextView.class);
        target.hsLinkTXT = Utils.findRequiredViewAsType(source, R.id.hsLinkTXT, "field 'hsLinkTXT'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTXT = null;
        target.iloiloLinkTXT = null;
        target.microsoftLinkTXT = null;
        target.obroBexLinkTXT = null;
        target.hsLinkTXT = null;
    }
}
