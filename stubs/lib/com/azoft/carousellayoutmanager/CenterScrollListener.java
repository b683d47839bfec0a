// Stand-in for CarouselLayoutManager's CenterScrollListener: when a scroll comes to rest, the list
// scrolls on until the child nearest its centre is centred, as far as the list can scroll.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getChildCount() == 0) {
            return;
        }
        boolean horizontal = recyclerView.getLayoutManager().canScrollHorizontally();
        int center = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2;
        int delta = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            if (Math.abs(childCenter - center) < Math.abs(delta)) {
                delta = childCenter - center;
            }
        }
        int direction = Integer.signum(delta);
        if (direction == 0) {
            return;
        }
        if (horizontal && recyclerView.canScrollHorizontally(direction)) {
            recyclerView.smoothScrollBy(delta, 0);
        } else if (!horizontal && recyclerView.canScrollVertically(direction)) {
            recyclerView.smoothScrollBy(0, delta);
        }
    }
}
