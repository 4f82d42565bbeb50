/*
 * Groups a run of list items under an optional header and footer, and shows the header and footer
 * only while the section counts as visible. populate must run first. It builds the header, then
 * each item from its id, then the footer, appends them to the shared list in that order, and tags
 * each item with this section. The section starts visible if any item is visible. Later,
 * setSectionVisible lets callers force it on, or hide it once no item is visible.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;

import java.util.List;

public class RVBaseListSection {

    private ListItemID headerId;
    private Integer headerValue;
    private ListItemID footerId;
    private Integer footerValue;
    private ListItemID[] itemIds;

    private BaseRecyclerViewItem headerItem;
    private BaseRecyclerViewItem footerItem;
    private BaseRecyclerViewItem[] items;

    private boolean visible;


    public RVBaseListSection(ListItemID headerId, Integer headerValue, ListItemID footerId, Integer footerValue, ListItemID[] itemIds) {
        this.headerId = headerId;
        this.headerValue = headerValue;
        this.footerId = footerId;
        this.footerValue = footerValue;
        this.itemIds = itemIds;

        // Slots match itemIds one to one and populate fills them, so they stay null until it runs.
        this.items = new BaseRecyclerViewItem[itemIds.length];
    }

    public void populate(List<BaseRecyclerViewItem> list, ListItemContent.ListContainerInterface lci) {
        // Add header
        if (headerId != null) {
            headerItem = RVModelAndContent.createItemWithOptionalContent(headerId, headerValue, lci);
            headerItem.addToList(list);
        }

        // Add items
        int i = 0;
        for (ListItemID id : itemIds) {
            final BaseRecyclerViewItem item = RVModelAndContent.createItem(id, lci);
            item.setSection(this);
            item.addToList(list);
            items[i++] = item;

            // Once true it stays true; for example, items whose visibility is false, true, false
            // leave the section visible.
            visible = visible || item.isVisible();
        }

        // Add footer
        if (footerId != null) {
            footerItem = RVModelAndContent.createItemWithOptionalContent(footerId, footerValue, lci);
            footerItem.addToList(list);
        }

        applyVisibility();
    }

    public void setSectionVisible(boolean visible) {
        // Nothing to show or hide for a section without header and footer
        if (headerItem == null && footerItem == null) {
            return;
        }

        // Skips redundant updates so the header and footer are not re-rendered with an unchanged
        // state.
        if (this.visible == visible) {
            return;
        }

        if (visible) {
            // Always visible on special request
            this.visible = true;

        } else {
            // Stays visible while any of its items is visible
            for (BaseRecyclerViewItem item : items) {
                if (item.isVisible()) {
                    return;
                }
            }

            this.visible = false;
        }

        applyVisibility();
    }

    /**
     * Pushes the section flag to the header and footer only; the items keep their own visibility.
     */
    private void applyVisibility() {
        if (headerItem != null)
            headerItem.setVisibleAndUpdateItem(visible);
        if (footerItem != null)
            footerItem.setVisibleAndUpdateItem(visible);
    }

}
