/*
 * Group whose children are loaded later. It shows as one row of its own, built from the given
 * content. setItems swaps the children into the adapter's list right after that row and then
 * notifies the adapter.
 */
package com.dorvovex.internetbox.model.listitems.group;

import app.home.sections.ListItem;
import app.home.sections.ListItemAdapter;
import app.home.sections.ListItemContent;

import java.util.List;

public class DynamicallyLoadedListItemGroup extends BaseListItemsGroup {
    public DynamicallyLoadedListItemGroup(ListItemContent content, ListItemContent.ListItemListener container) {
        super(container);

        this.content = content;
    }

    @Override
    public void addToList(List<ListItem> list) {
        list.add(this);
    }

    public void setItems(List<ListItem> itemsToAdd, ListItemAdapter listItemAdapter) {
        // the rows put there by the last load make way for the new ones
        listItemAdapter.getItems().removeAll(items);
        items = itemsToAdd;

        // If this row is not in the adapter's list, indexOf gives -1 and the new rows go to the
        // start of the list.
        int indexOfList = listItemAdapter.getItems().indexOf(this);
        int indexToInsert = indexOfList + 1;

        listItemAdapter.getItems().addAll(indexToInsert, itemsToAdd);
        listItemAdapter.notifyDataSetChanged();

    }
}
