/*
 * Describes a list section by item keys: an optional header separator, the items, then an optional
 * footer separator, each separator with an optional label id. addToList builds each of these
 * through the factory in that order and appends them to a flat list.
 */
package com.dorvovex.internetbox.model.listitems.group;

import app.home.sections.ItemKey;
import app.home.sections.ListItem;
import app.home.sections.ListItemContent;
import app.home.sections.ListItemFactory;

import java.util.List;

public class ListItemSection {

    public ItemKey[] items;
    public ItemKey headerId;
    public Integer headerLabelId;
    public ItemKey footerId;
    public Integer footerLabelId;

    public ListItemSection(ItemKey headerId, Integer headerLabelId, ItemKey footerId, Integer footerLabelId, ItemKey... items) {
        this.headerId = headerId;
        this.headerLabelId = headerLabelId;

        this.footerId = footerId;
        this.footerLabelId = footerLabelId;

        this.items = items;
    }

    public void addToList(List<ListItem> list, ListItemContent.ListItemListener listener) {
        if (headerId != null) {
            ListItem headerItem = ListItemFactory.createSeparator(headerId, headerLabelId);
            headerItem.addToList(list);
        }

        for (ItemKey itemKey : items) {
            // Null keys are skipped, so callers may leave gaps in the item arguments.
            if (itemKey != null) {
                ListItem item = ListItemFactory.createListItem(itemKey, listener);
                // Each item adds itself, so a group adds its children, while a dynamically loaded
                // group adds only its own row.
                item.addToList(list);
            }
        }

        if (footerId != null) {
            ListItem footerItem = ListItemFactory.createSeparator(footerId, footerLabelId);
            footerItem.addToList(list);
        }
    }

}
