/*
 * A scroll listener for a LinearLayoutManager list that pages through data. The fields form a
 * small state machine: loading is true from a request until the item count grows, and the count at
 * that moment becomes the baseline for the next check. Only when loading is false does scrolling
 * close enough to the end ask for currentPage plus one. reset returns the listener to its starting
 * state.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end: once per page, after the items
 * of the previous request have arrived.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    /** How many rows before the end the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private final OnLoadMoreListener listener;
    /**
     * Starts at 0, so the first request asks for page 1.
     */
    private int currentPage;
    private int previousTotalItemCount;
    /**
     * true at first, so nothing is asked for until the first items arrive.
     */
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            // The list was replaced by a shorter one: start counting again.
            reset();
        }
        // A growth in the count means the previous request was answered, and the new count becomes
        // the baseline.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 items, a last visible position of 15 gives 15 plus 5, which is at least 20, so
        // the next page is asked for; position 14 gives 19 and is not. An empty list never asks,
        // and a page that adds no rows leaves loading true.
        if (!loading && totalItemCount > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            currentPage++;
            listener.onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * Forgets the pages counted so far, for a list that starts over from its first page.
     */
    public void reset() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }
}
