/*
 * Base for grids of device tiles: it sets up a GridLayoutManager whose span count follows the
 * small-tiles setting and whose span sizes come from each item, attaches the adapter supplied by
 * the subclass, and adds spacing. While attached to a window it is registered as an observer of
 * the HA engine controller, and an updateView call reloads the items.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.GridSpaceItemDecoration;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;
import java.util.Observer;

public abstract class BaseDevicesGridView extends AbstractGridView implements Observer {

    protected GridSpaceItemDecoration itemDecoration;

    protected GridLayoutManager layoutManager;

    @Override
    protected void initView() {
        // The layout manager must exist before setupRecyclerView, which hands it to the recycler
        // view.
        setupLayoutManager();
        setupRecyclerView();
    }

    @Override
    protected void updateView(String id) {
        reloadItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IBAppHolder.getHAEngineController().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach pairs with the registration on attach, so a detached grid no
        // longer receives updates from the controller.
        IBAppHolder.getHAEngineController().deleteObserver(this);
    }

    protected void setupLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), getSpanCount());

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each item states how many columns it covers, so with a span count of 2 an item
                // of size 2 fills a whole row.
                return recyclerItems.get(position)
                                                                .getSizeInColumns();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = getAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setupSpacing();
    }

    protected void refreshAdapter() {
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected void updateSpanCount() {
        layoutManager.setSpanCount(getSpanCount());
        // The adapter is replaced after the span count changes so the items are laid out again for
        // the new column count.
        refreshAdapter();
    }

    protected void setupSpacing() {
        int spaceBetweenItems = (int) getResources().getDimension(R.dimen.home_devices_grid_spacing_between_items);
        setupRecyclerItemsSpacing(spaceBetweenItems);
        // The recycler view gets left and right margins equal to minus the item spacing, pulling
        // it outward by that amount; the cast assumes the parent supplies margin layout params.
        setupRecyclerEdges(-spaceBetweenItems);
    }

    private void setupRecyclerItemsSpacing(int spaceBetweenItems) {
        itemDecoration = new GridSpaceItemDecoration(spaceBetweenItems);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void setupRecyclerEdges(int edgeMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(edgeMargin, 0, edgeMargin, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    public void setItems(ArrayList<AbstractRecyclerItem> items) {
        // The item list is replaced in full, not merged.
        recyclerItems.clear();

        recyclerItems.addAll(items);

        notifyItemsChanged();
    }

    protected int getSpanCount() {
        // Three columns in small-tiles mode, otherwise two.
        return AppDataManager.getAppDataManager()
                                                         .isSmartHomeTilesSmallMode() ? 3 : 2;
    }

    protected abstract AbstractRecyclerAdapter getAdapter();
}
