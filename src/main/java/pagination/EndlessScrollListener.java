/*
 * Requests further pages as a list using a LinearLayoutManager nears its end, and subclasses load
 * the data in onLoadMore. setAdapter must be called before the first scroll, because item counts
 * come from that adapter.
 */
package pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public boolean loading = true;
    public int visibleThreshold = 5;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    public int currentPage;
    public int previousTotalItemCount;
    public RecyclerView.Adapter mAdapter;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setAdapter(RecyclerView.Adapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mAdapter.getItemCount();
        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // loading starts as true and clears only when the adapter holds more items than the last
        // recorded total. A page request therefore stays open until its items arrive.
        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // request the next page once the end of the list comes within the threshold
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            currentPage += 1;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);

}
