/*
 * Loads VoIP numbers into a group: one external-number row per non-empty phone number, then one
 * internal-number row for the directory number. All rows are hidden when the call controller is
 * inactive. They go to setItems, which replaces the rows of the previous load in the adapter. Rows
 * get the container, not this group, as listener.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ItemKey;
import app.home.sections.ListItem;
import app.home.sections.ListItemAdapter;
import app.home.sections.ListItemContent;
import app.home.sections.ListItemFactory;
import app.ui.AppAccessor;
import app.ui.content.VoipManager;

import java.util.ArrayList;
import java.util.List;

public class VoipNumbers extends DynamicallyLoadedListItemGroup {
    public VoipNumbers(ListItemContent content, ListItemContent.ListItemListener container) {
        super(content, container);
    }

    private ListItem createExternalNumber(String phoneNumber, int index, boolean showIndex, boolean voipEnabled) {
        ListItem listItem = ListItemFactory.createListItem(ItemKey.VOIP_EXTERNAL_NUMBER, container);

        listItem.setVisible(voipEnabled);
        ListItemContent listItemContent = listItem.getContent();
        // The number is appended only when several are shown, and index 0 is labelled "1"; with a
        // single number the label is the bare text.
        listItemContent.setLabel(AppHolder.getString(R.string.ExternalNumber) + (showIndex ? " " + (index + 1) : ""));
        listItemContent.setState(phoneNumber);

        // Only the first shown external number gets a top line.
        if (index == 0) {
            listItemContent.setShowTopLine(true);
        }

        return listItem;
    }

    /**
     * The internal-number row keeps its default label; only its state is set to the number.
     */
    private ListItem createInternalNumber(String internalNumber, boolean voipEnabled) {
        ListItem listItem = ListItemFactory.createListItem(ItemKey.VOIP_INTERNAL_NUMBER, container);
        listItem.setVisible(voipEnabled);

        ListItemContent listItemContent = listItem.getContent();

        listItemContent.setState(internalNumber);

        return listItem;
    }

    public void loadItems(ListItemAdapter listItemAdapter) {
        // Visibility is read once per load and does not change until loadItems runs again.
        boolean voipEnabled = AppAccessor.getApp().isCallControllerActive();
        List<String> phoneNumbers = VoipManager.getInstance().getPhoneNumbers();
        int index = 0;
        List<ListItem> itemsToAdd = new ArrayList<>();

        // The count skips empty entries, as does the index below, which counts only shown numbers. For
        // ["a", "", "b"], the labels are 1 and 2.
        int shownCount = 0;
        for (String phoneNumber : phoneNumbers) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                shownCount++;
            }
        }
        boolean showIndex = shownCount > 1;
        for (String phoneNumber : phoneNumbers) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                ListItem listItem = createExternalNumber(phoneNumber, index, showIndex, voipEnabled);
                itemsToAdd.add(listItem);
                index++;
            }
        }

        // The internal row always comes after the external ones, even when there are none.
        ListItem directoryItem = createInternalNumber(VoipManager.getInstance().getDirectoryNumber(), voipEnabled);
        itemsToAdd.add(directoryItem);

        setItems(itemsToAdd, listItemAdapter);
    }
}
