/*
 * Assigns ImagePickerDialog's ten view fields from an inflated layout, and clears them on unbind
 * so the dialog holds no view references.
 */
package ph.obrobex.oneserve.silang.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import ph.obrobex.oneserv.silang.R;

public class ImagePickerDialog_ViewBinding implements Unbinder {
  private ImagePickerDialog target;

  public ImagePickerDialog_ViewBinding(ImagePickerDialog target, View source) {
    this.target = target;

    // cropImageView and titleTXT are checked against their types. The other eight are taken as
    // plain View, so their layout elements may be of any view class.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cameraBTN = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN'");
    target.galleryBTN = Utils.findRequiredView(source, R.id.galleryBTN, "field 'galleryBTN'");
    target.rotateLeftBTN = Utils.findRequiredView(source, R.id.rotateLeftBTN, "field 'rotateLeftBTN'");
    target.rotateRightBTN = Utils.findRequiredView(source, R.id.rotateRightBTN, "field 'rotateRightBTN'");
    target.pickerBTN = Utils.findRequiredView(source, R.id.pickerBTN, "field 'pickerBTN'");
    target.cancelBTN = Utils.findRequiredView(source, R.id.cancelBTN, "field 'cancelBTN'");
    target.imageCON = Utils.findRequiredView(source, R.id.imageCON, "field 'imageCON'");
    // A missing id throws an exception naming the field, so the layout must contain placeHolderIV
    // and every other id listed here.
    target.placeHolderIV = Utils.findRequiredView(source, R.id.placeHolderIV, "field 'placeHolderIV'");
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePickerDialog target = this.target;
    // This guard makes unbind single use: once target is cleared, another call throws instead of
    // touching the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.cameraBTN = null;
    target.galleryBTN = null;
    target.rotateLeftBTN = null;
    target.rotateRightBTN = null;
    target.pickerBTN = null;
    target.cancelBTN = null;
    target.imageCON = null;
    target.placeHolderIV = null;
    target.titleTXT = null;
  }
}
