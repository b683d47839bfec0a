/*
 * Binds a YouthAffairsRecyclerViewAdapter.ViewHolder's view fields to the views in its item
 * layout, and clears them again on unbind. The constructor looks up each id in the source view and
 * assigns the result to the holder. unbind nulls those fields and drops the holder reference, so
 * it can succeed only once per binding.
 */
package ph.obrobex.oneserve.silang.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ph.obrobex.oneserv.silang.R;
import ph.obrobex.oneserve.silang.vendor.android.widget.ResizableImageView;

public class YouthAffairsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
   private YouthAffairsRecyclerViewAdapter.ViewHolder target;

   public YouthAffairsRecyclerViewAdapter$ViewHolder_ViewBinding(YouthAffairsRecyclerViewAdapter.ViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
      // the quoted field name appears in that error.
      target.imageIV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ResizableImageView.class);
      target.contentTXT = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", TextView.class);
      target.dateTXT = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
      target.nameTXT = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
      // adapterCON is bound as a plain View, so any view type is accepted.
      target.adapterCON = butterknife.internal.Utils.findRequiredView(source, R.id.adapterCON, "field 'adapterCON'");
   }

   @Override
   public void unbind() {
      YouthAffairsRecyclerViewAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.imageIV = null;
         target.contentTXT = null;
         target.dateTXT = null;
         target.nameTXT = null;
         target.adapterCON = null;
      }
   }
}
