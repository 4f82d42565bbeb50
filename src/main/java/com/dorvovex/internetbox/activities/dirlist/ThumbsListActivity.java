/*
 * Media list that shows the same results either as a thumbnail grid or as a detail list.
 * setActiveView wires both views with their adapters. setCurrentView then shows one view and
 * points the inherited adapter and adapterView at it. Both run findViewById-derived views, so
 * setActiveView must be called before any view change. The FOLDERS category means the detail list.
 * Thumbnails are requested in server-side "dc:date" order when the app supports date sorting;
 * otherwise sorting is needed and the list waits for every part before sorting.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import app.dlna.DlnaMediaManager;

public class ThumbsListActivity extends SimpleMediaListActivity {

    private static final String TAG = "ImageListActivity";
    
    protected GridView gridView;
    protected ListView listView;
    
    protected DetailItemsAdapter detailItemsAdapter;
    protected ThumbsAdapter thumbsAdapter;
    
    @Override
    public void onCreate(Bundle icicle, int title, int layoutId, DlnaMediaManager.MediaType2 mediaType, DlnaMediaManager.BrowseCategory defaultViewType) {
        super.onCreate(icicle, title, layoutId, mediaType, defaultViewType);
    }

    @Override
    protected void changeViewType(DlnaMediaManager.BrowseCategory type) {
        // Swapping views before the superclass runs means the inherited adapter already matches
        // the new type.
        setCurrentView(type);
        super.changeViewType(type);
    }
    
    /**
     * The layout must provide R.id.gridview and android.R.id.list. Grid column width and count
     * come from the thumbs adapter.
     */
    protected void setActiveView(ThumbsAdapter hiResAdapter, DetailItemsAdapter detailAdapter) {
        this.thumbsAdapter = hiResAdapter;
        this.detailItemsAdapter = detailAdapter;
        // prepare image view
        gridView = (GridView)findViewById(R.id.gridview);
        gridView.setAdapter(thumbsAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        gridView.setColumnWidth(thumbsAdapter.getThumbSize());
        gridView.setNumColumns(thumbsAdapter.getColumnsNum());
        // prepare list (details) view
        listView = (ListView)findViewById(android.R.id.list);
        listView.setAdapter(detailItemsAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // Shows whichever view matches the current viewType right away.
        setCurrentView(viewType);
    }
    
    public void setCurrentView(DlnaMediaManager.BrowseCategory newType) {
        if (isDetailsView(newType)) {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = detailItemsAdapter;
            adapterView = listView;
        } else {
            listView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            adapter = thumbsAdapter;
            adapterView = gridView;
        }
        // Quick scroll is rebuilt because adapterView has just been replaced.
        setupQuickScroll();
    }
    
    protected boolean isDetailsView(DlnaMediaManager.BrowseCategory type) {
        return type.equals(DlnaMediaManager.BrowseCategory.FOLDERS);
    }
    
    @Override
    protected boolean waitForAllParts() {
        // Whenever sorting is needed, all parts must arrive before the list can be sorted.
        return isSortNeeded() ? true : super.waitForAllParts();
    }
    
    @Override
    protected String getSortOrder() {
        // Example: thumbnail view with date-sort support gives "-dc:date"; the detail view, or no
        // support, falls back to the superclass order.
        return !isDetailsView(viewType) && app.isSupportSortingByDate() ? "-dc:date" : super.getSortOrder();
    }
    
    @Override
    public boolean isSortNeeded() {
        // The exact complement of the getSortOrder condition: sorting is needed whenever the
        // server's date order is not used.
        return isDetailsView(viewType) || !app.isSupportSortingByDate();
    }
    
}
