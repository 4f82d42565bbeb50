/*
 * Builds a device grid on a RecyclerView. It has 3 columns in small-tiles mode and 2 otherwise,
 * and each item reports its own column span. initView must call createLayoutManager before
 * setupRecyclerView, because setupRecyclerView installs whatever layoutManager holds at that
 * moment. While attached to a window, the view observes the network service, and each update
 * reloads all items.
 */
package app.ui.grids;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.grids.AbstractGridView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.data.AppDataManager;
import app.phones.decoration.HomeGridDecoration;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.Observer;

/**
 * Parent class for recycler grid views.
 */
public abstract class BaseRecyclerGridView extends AbstractGridView implements Observer {

    public GridLayoutManager layoutManager;
    public HomeGridDecoration itemSpacing;

    /**
     * The cast throws ClassCastException if the parent gives recyclerView layout params that are
     * not MarginLayoutParams.
     */
    private void setupRecyclerEdges(int spacing) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                recyclerView.getLayoutParams();
        // Only the left and right margins are changed; the top and bottom margins are reset to
        // zero.
        layoutParams.setMargins(spacing, 0, spacing, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupRecyclerItemsSpacing(int spacing) {
        // Each call adds one more decoration to recyclerView, and the field keeps a reference to
        // the latest one.
        itemSpacing = new HomeGridDecoration(spacing);
        recyclerView.addItemDecoration(itemSpacing);
    }

    /**
     * Call this after the small-tiles setting changes: the span count is read again, and rebinding
     * the adapter lays every item out again under it.
     */
    public void refreshLayout() {
        layoutManager.setSpanCount(getSpanCount());
        bindAdapter();
    }

    // sets the adapter again so that all items get rebound
    public void bindAdapter() {
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), getSpanCount());
        // Spans come from each item, so in 3-column mode an item whose getSizeInColumns is 3 takes
        // a whole row.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
    }

    public void setupSpacing() {
        // getDimension returns pixels as a float, and the cast truncates it, so 12.6 becomes 12.
        int spacing = (int) getResources().getDimension(R.dimen.item_grid_vertical_space);
        setupRecyclerItemsSpacing(spacing);
        // The recycler's side margins are set to minus the item spacing, so the grid extends that
        // far past its parent on both sides.
        setupRecyclerEdges(-(spacing));
    }

    public final void setupRecyclerView() {
        adapter = getAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setupSpacing();
    }

    public int getSpanCount() {
        // Only 3 or 2 is returned, depending on the stored small-tiles flag.
        return AppDataManager.getInstance().isSmartHomeTilesSmallMode() ? 3 : 2;
    }

    @Override
    public void initView() {
        createLayoutManager();
        setupRecyclerView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so the network service
        // stops notifying this view once it leaves the window.
        AppAccessor.getNetworkService().addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppAccessor.getNetworkService().deleteObserver(this);
    }

    public void setItems(ArrayList<AbstractRecyclerItem> itemsParam) {
        // The existing items list is cleared and refilled in place rather than replaced, and the
        // adapter is then notified.
        items.clear();
        items.addAll(itemsParam);
        notifyAdapter();
    }

    @Override
    public void updateView(String updateType) {
        reloadItems();
    }

    public abstract AbstractRecyclerAdapter getAdapter();
}
