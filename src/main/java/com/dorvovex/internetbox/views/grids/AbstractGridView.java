/*
 * Base for grids that show a list of recycler items. Subclasses fill items in buildItems, and
 * reloadItems rebuilds the list from scratch, scrolls to the top when the item count changed, and
 * tells the adapter to redraw. onItemsBuilt is a hook that runs after building and before the
 * scroll and redraw.
 */
package com.dorvovex.internetbox.views.grids;

import androidx.recyclerview.widget.RecyclerView;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

import java.util.ArrayList;

public abstract class AbstractGridView extends AbstractContentViewSingleChildLayout {

    /**
     * The same list object is kept across reloads: it is cleared and refilled in place, not
     * replaced.
     */
    public ArrayList<AbstractRecyclerItem> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public AbstractRecyclerAdapter adapter;
    public int analyticsPathId;

    public void onItemsBuilt() {}

    public void reloadItems() {
        int startSize = items.size();
        items.clear();
        buildItems();
        onItemsBuilt();
        scrollIfChanged(startSize, items.size());
        notifyAdapter();
    }

    public final void scrollIfChanged(int start, int end) {
        // Example: 5 items before and 3 after scrolls to the top. 5 and 5, or a drop to 0, leaves
        // the position as it is.
        if (start != end && end > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    public abstract void buildItems();

    public int getAnalyticsPathId() {
        return analyticsPathId;
    }

    public ArrayList<AbstractRecyclerItem> getItems() {
        return items;
    }

    public ArrayList<AbstractRecyclerItem> savedItems = new ArrayList<>();

    public ArrayList<AbstractRecyclerItem> getSavedItems() {
        return savedItems;
    }

    public void notifyAdapter() {
        // The adapter may still be unset when a reload runs; notifyDataSetChanged redraws every
        // row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
