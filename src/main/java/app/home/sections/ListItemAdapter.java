/*
 * Backs a list widget with ListItem rows and hands each row's view building and enabled state to
 * the item itself. clearItems first detaches every item from its group and then empties the list.
 */
package app.home.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends BaseAdapter {

    public List<ListItem> items = new ArrayList<>();

    public ListItemAdapter(List<ListItem> items) {
        // Keeps the caller's list itself rather than a copy, so changes on either side are shared.
        this.items = items;
    }

    public void clearItems() {
        // Each item leaves its group before the list is emptied, while the items can still be
        // reached.
        for (ListItem listItem : items) {
            listItem.clear();
        }
        items.clear();
    }

    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        ListItem item = getItem(position);

        // A row can be selected only when it is visible and its item is enabled; the base ListItem
        // is never enabled.
        return item.isVisible() && item.isEnabled();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
