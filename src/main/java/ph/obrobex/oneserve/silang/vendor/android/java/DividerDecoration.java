/*
 * An ItemDecoration for a linear RecyclerView that gives every item except the last a trailing
 * gap. The gap is below the item in a vertical list and to its right otherwise.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the divider size between consecutive items, below each one in a vertical list
 * and to the right of each one in a horizontal list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Stays 0, meaning no gap, until setDividerSize is called.
     */
    private int dividerSize;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public DividerDecoration setDividerSize(int px) {
        this.dividerSize = px;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks a view that is being removed. With 5 items, positions 0 to 3 get the
        // gap and position 4 gets none.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
