/*
 * A row with a label above a horizontal strip of icons, where tapping the strip opens
 * SelectIconsActivity for a result. setupRecyclerView() attaches an empty DeviceIconAdapter during
 * construction, and setItems() fills it once. bind() sets only the label. After a choice,
 * refreshItems() redraws the old and new selection. getSelectedPosition() walks items, so
 * setItems() must have run before the picker opens.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SelectIconsActivity;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;
import app.adapters.DeviceIconAdapter;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;

import java.util.List;

public class VHListItemIconList extends ListItemViewHolder {

    public List<ListItemIcon> items;

    public TextView labelView;

    public RecyclerView recyclerView;

    public DeviceIconAdapter adapter;

    public VHListItemIconList(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_icons_list, inflater, parent);

        setupRecyclerView();
    }

    /**
     * Only the first call that supplies a list takes effect, and later calls are ignored while a
     * list is held. Passing null leaves the next call free to set one.
     */
    public void setItems(List<ListItemIcon> items) {
        if (this.items == null) {
            this.items = items;
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bind(ListItemContent item) {
        labelView.setText(item.getLabel());
    }

    /**
     * This returns the getPosition() value of the first selected item in list order, not its
     * index. For example, if the second and fourth items are both selected, the second one's
     * position wins. It returns null when nothing is selected.
     */
    public final Integer getSelectedPosition() {
        for (ListItemIcon icon : items) {
            if (icon.isSelected()) {
                return icon.getPosition();
            }
        }
        return null;
    }

    public final void openIconPicker() {
        ActivityUtils.hideKeyboardAndClearCurrentFocus();

        Bundle bundle = new Bundle();
        // The position travels as a String under ICON, or as null when no icon is selected.
        bundle.putString("ICON", getSelectedPosition() != null ? getSelectedPosition().toString() : null);
        bundle.putCharSequence("TITLE", AppAccessor.getCurrentActivity().getTitle());

        NavigationUtils.startActivityForResult(SelectIconsActivity.class, bundle, 714);
    }

    public void onItemListClick(View view) {
        openIconPicker();
    }

    public final void setupRecyclerView() {
        Activity context = AppAccessor.getApp().getCurrentContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DeviceIconAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void refreshItems(int prevPosition, int newPosition, boolean scrollable) {
        // Notifying only these two positions rebinds the row losing the selection and the row
        // gaining it, and leaves the rest untouched.
        adapter.notifyItemChanged(prevPosition);
        adapter.notifyItemChanged(newPosition);

        if (scrollable) {
            recyclerView.smoothScrollToPosition(newPosition);
        }
    }
}
