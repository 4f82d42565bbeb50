/*
 * Builds a fixed list from the `sections` array when the view initialises, and routes item events.
 * A plain click navigates by the item's id, and a web-link click opens the clicked text as a URL.
 * Button, state-change and toggle events do nothing here. Subclasses must fill `sections` before
 * `initView` runs, because `populateList` loops over it directly.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.utils.NavigationUtils;

import java.util.ArrayList;

public abstract class StaticListView extends BaseListView {
    protected ListItemSection[] sections;

    @Override
    protected void initView() {
        populateList();
    }

    @Override
    protected void updateView(String skipViewId) {

    }

    @Override
    protected void populateList() {
        ArrayList<BaseListItem> items = new ArrayList<>();
        // Null entries are skipped, so a subclass may leave optional slots empty. Each remaining
        // section appends its own items to the shared list in array order.
        for (ListItemSection section : sections) {
            if (section != null)
                section.addToList(items, this);
        }
        adapter = new BaseListAdapter(items);
        listView.setAdapter(adapter);
        // A divider height of 0 removes the ListView's own separators between rows.
        listView.setDividerHeight(0);
    }

    @Override
    public void handleClick(String id, View view) {
        NavigationController.getInstance().navigateByName(id);
    }

    @Override
    public void handleWebLinkClick(String id, String clickedText, View view) {
        NavigationUtils.openUrl(clickedText);
    }

    @Override
    public void handleButtonClick(String id, View view) {
        // implemented at subclass if needed
    }

    @Override
    public void handleStateChange(String id, View view) {
        // implemented at subclass if needed
    }

    @Override
    public void handleToggle(String id, CompoundButton button, boolean isChecked) {
        // implemented at subclass if needed
    }
}
