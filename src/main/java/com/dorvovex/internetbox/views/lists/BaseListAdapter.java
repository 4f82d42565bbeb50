/*
 * Adapter for Android list widgets backed by a list of BaseListItem, where each row's view comes
 * from that item's own getView and each row id is just its position. A row counts as enabled only
 * when its item is both visible and enabled.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter extends BaseAdapter {
    protected List<BaseListItem> items = new ArrayList<BaseListItem>();

    public BaseListAdapter(List<BaseListItem> items) {
        this.items = items;
    }

    public BaseListItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<BaseListItem> getItems() {
        return items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list widget ask isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        BaseListItem itemAt = getItemAt(position);

        return itemAt.isVisible() && itemAt.isEnabled();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseListItem item = items.get(position);
        return item.getView(view, viewGroup);
    }

    public void clearItems() {
        // Each item first detaches from its group through clear, and only then is the list
        // emptied.
        for (BaseListItem item : items) {
            item.clear();
        }

        items.clear();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
