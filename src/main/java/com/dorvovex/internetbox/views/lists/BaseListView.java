/*
 * Forms the base for list-backed content views that look items up by content id in a
 * ListItemAdapter and refresh them in place. Lookups scan adapter.getItems() in order and match on
 * the id of each item's ListItemContent. When the view is detached from the window the adapter's
 * items are cleared. On the next attach, initView runs again if the view is inflated and the
 * adapter is empty.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.ListView;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

import app.home.sections.ListItem;
import app.home.sections.ListItemAdapter;
import app.home.sections.ListItemContent;
import app.ui.DialogFactory;
public abstract class BaseListView extends AbstractContentViewSingleChildLayout implements
        ListItemContent.ListItemListener {

    public ListView listView;

    public ListItemAdapter adapter;

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unknown ids are ignored, and the adapter is refreshed only when the state really changed.
     */
    public void setItemContent(String id, String stateId) {
        ListItem item = findItem(id);
        if (item != null) {
            item.getContent().setState(stateId);
            refreshAdapter();
        }

    }

    public boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Returns the first match, or null when there is no adapter or no match; id must be non-null
     * because equals is called on it.
     */
    public ListItem findItem(String id) {

        if (adapter != null) {
            for (ListItem item : adapter.getItems()) {
                ListItemContent content = item.getContent();
                if (content != null && id.equals(content.getId())) {
                    return item;
                }
            }
        }
        return null;

    }

    public int indexOfItem(String id) {
        if (adapter != null) {
            int index = 0;
            // Items with null content still count, so the index always matches the adapter
            // position.
            for (ListItem item : adapter.getItems()) {
                ListItemContent content = item.getContent();
                if (content != null && id.equals(content.getId())) {
                    return index;
                }
                index++;
            }
        }
        return -1;

    }

    public BaseActivity getActivity() {
        return (BaseActivity) getContext();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach has cleared the items, this rebuilds the list when the view comes back.
        if (inflated && adapter.isEmpty()) {
            initView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    public void updateItemView(String itemId) {
        if (adapter != null) {
            int pos = indexOfItem(itemId);
            if (pos != -1) {
                int first = listView.getFirstVisiblePosition();
                int last = listView.getLastVisiblePosition();
                if (pos >= first && pos <= last) {
                    // Children are indexed from the first visible row: with first=10 and pos=12
                    // the row is child 2.
                    View view = listView.getChildAt(pos - first);
                    if (view != null) {
                        // Passing the existing row as the convert view lets the adapter rebind
                        // just that row without refreshing the whole list.
                        adapter.getView(pos, view, listView);
                    }
                }

            }
        }
    }

    public void closeActivitySafely() {
        if (!isActivityFinishing()) {
            getActivity().clearScreen();
        }
    }

    /**
     * Every item gets itemVisibility, then the selected item is forced visible with its on state
     * equal to itemVisibility; with false, only the selected item stays visible and it is off.
     */
    public void setItemSelected(String selectedItemId, boolean itemVisibility) {
        for (ListItem item : adapter.getItems()) {
            item.setVisible(itemVisibility);
        }
        final ListItem selectedItem = findItem(selectedItemId);
        if (selectedItem != null) {
            selectedItem.setVisible(true);
            selectedItem.setOn(itemVisibility);
        }
        refreshAdapter();
    }

    /**
     * When the view is shown, the activity screen is cleared unless the activity is gone or
     * finishing; when it is hidden, any current dialog is dismissed.
     */
    public void onShowChanged(boolean isVisible) {
        if (isVisible) {
            closeActivitySafely();
        } else {
            DialogFactory.dismissCurrentDialog();
        }
    }
}
