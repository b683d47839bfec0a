/*
 * Gives every cell half the spacing on each side. With spacing 9, half is 4, so neighbouring cells
 * end up 8 apart and the outer edges get 4.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half the spacing on every side of each cell, so neighbouring cells in a grid sit the whole
 * spacing apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int px) {
        this.spacing = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division rounds an odd spacing down.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
