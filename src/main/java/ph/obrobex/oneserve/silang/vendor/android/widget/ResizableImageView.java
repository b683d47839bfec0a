/*
 * Sizes the image to the full offered width, with a height that keeps the drawable's aspect ratio.
 * When there is no drawable or it has no intrinsic size, the standard ImageView measuring is used.
 */
package ph.obrobex.oneserve.silang.vendor.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that takes the full width it is given and the height that keeps its drawable's aspect
 * ratio.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables such as a plain color report -1 as their intrinsic size, and those fall back
        // to normal measuring.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The size is taken whatever the mode is, so an UNSPECIFIED width spec of 0 gives a 0 by 0
        // view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Computing in float and rounding up avoids losing the fraction: width 1080 with a 333 by
        // 200 drawable gives 648.6, rounded up to 649.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
