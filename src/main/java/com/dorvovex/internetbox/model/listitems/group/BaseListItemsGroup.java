/*
 * List item that stands for a group of child items: it builds the children from item keys through
 * the factory, with itself as their listener. It forwards clicks, web-link clicks, toggles, state
 * changes, button clicks and view updates to the container it was given. It draws no view of its
 * own (layout id 0, no view holder); instead, addToList puts its children into the flat list.
 * Children are found by the id of their content, and removing the last child clears the group.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.home.sections.ItemKey;
import app.home.sections.ListItem;
import app.home.sections.ListItemContent;
import app.home.sections.ListItemFactory;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListItemsGroup extends ListItem implements ListItemContent.ListItemListener {

    public List<ListItem> items = new LinkedList<>();
    public ListItemContent.ListItemListener container;

    public BaseListItemsGroup(ItemKey[] listItemIDs, ListItemContent.ListItemListener container) {
        this.container = container;
        for (ItemKey listItemID : listItemIDs) {
            // Children get this group as listener, so their events pass through it and a subclass
            // can intercept them before they reach the container.
            ListItem listItem = ListItemFactory.createListItem(listItemID, this);
            items.add(listItem);
        }
    }

    /**
     * Starts with no children; a subclass fills items later.
     */
    public BaseListItemsGroup(ListItemContent.ListItemListener container) {
        this.container = container;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageUnselected() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void handleClick(String id, View view) {
        container.handleClick(id, view);
    }

    @Override
    public void handleWebLinkClick(String id, String addr, View view) {
        container.handleWebLinkClick(id, addr, view);
    }

    @Override
    public void handleStateChange(String id, View view) {
        container.handleStateChange(id, view);
    }

    @Override
    public ListItem.ItemViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    public Class<? extends ListItem.ItemViewHolder> getViewHolderClass() {
        return null;
    }

    @Override
    public void removeFromGroup(ListItem listItem) {
        super.removeFromGroup(listItem);
        items.remove(listItem);
        // Once the last child is gone, the group clears itself; in ConnectionInfo this also
        // unregisters its WLAN observers.
        if (items.isEmpty()) {
            clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void handleToggle(String id, CompoundButton buttonView, boolean isChecked) {
        container.handleToggle(id, buttonView, isChecked);
    }

    /**
     * Adds the children and not the group, so the group itself gets no row.
     */
    @Override
    public void addToList(List<ListItem> list) {
        for (ListItem item : items) {
            list.add(item);
        }
    }

    @Override
    public void updateItemView(String id) {
        container.updateItemView(id);
    }

    public ListItemContent getContentForItemID(ItemKey id) {
        // The key's name must equal a child's content id; with no match, getListItem returns null.
        ListItem listItem = getListItem(id.name());
        return listItem.getContent();
    }

    @Override
    public void handleButtonClick(String id, View v) {
        container.handleButtonClick(id, v);
    }

    // helpers

    public void refreshList() {
        for (ListItem item : items) {
            updateItemView(item.getContent().getId());
        }
    }

    /**
     * itemIndex is a position in items, which follows the order of the keys given to the
     * constructor.
     */
    public void setOn(int itemIndex, boolean isOn) {
        items.get(itemIndex).setOn(isOn);
    }

    public void setState(int itemIndex, String state) {
        items.get(itemIndex).getContent().setState(state);
    }

    /**
     * Linear scan that returns the first child whose content id equals itemID, skipping children
     * without content; returns null when none matches.
     */
    public ListItem getListItem(String itemID) {
        ListItem listItem = null;

        for (ListItem item : items) {
            ListItemContent content = item.getContent();
            if (content != null && itemID.equals(content.getId())) {
                listItem = item;
                break;
            }
        }

        return listItem;
    }
}
