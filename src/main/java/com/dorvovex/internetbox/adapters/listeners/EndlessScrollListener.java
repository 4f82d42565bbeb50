/*
 * Calls onLoadMore with a rising page number when scrolling nears the end of the list. The loading
 * flag starts true and clears only once the item count grows past the last count seen, so each
 * request waits for new items before another can fire. setLayoutManager must be called before
 * scrolling starts, and the RecyclerView's own layout manager must be a LinearLayoutManager.
 */
package com.dorvovex.internetbox.adapters.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    private RecyclerView.LayoutManager layoutManager;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The next load asks for this value plus one.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 20 items in total, 6 visible and the first visible at 10, 14 <= 15 holds, so the
        // next page is asked for and loading stays set until the count passes 20.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public abstract void onLoadMore(int page);
}
