// Stand-in for CarouselLayoutManager's CarouselZoomPostLayoutListener: the farther a child lies from
// the centre of the row, the smaller it is drawn.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void onLayoutChild(View child, float offset) {
        float scale = 2f / (2f + Math.abs(offset));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
