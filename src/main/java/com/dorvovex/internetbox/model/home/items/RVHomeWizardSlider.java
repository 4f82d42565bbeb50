/*
 * Models a two-column wizard row with a title, a list of Integer items, one selected item and a
 * VHListItemIcon.IconSelectionListener. The constructor stores the caller's list by reference, so
 * later changes to that list show through getItems.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;

import java.util.ArrayList;

public class RVHomeWizardSlider extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public ArrayList<Integer> items;
    public Integer selectedIconResId;
    public VHListItemIcon.IconSelectionListener onIconClickListener;

    public RVHomeWizardSlider(String title, ArrayList<Integer> items, Integer selectedIconResId, VHListItemIcon.IconSelectionListener onIconClickListener) {
        super(HomeWizardViewType.Slider);
        this.title = title;
        this.items = items;
        this.selectedIconResId = selectedIconResId;
        this.onIconClickListener = onIconClickListener;
    }

    public ArrayList<Integer> getItems() {
        return items;
    }

    public VHListItemIcon.IconSelectionListener getOnIconClickListener() {
        return onIconClickListener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * selectedIconResId is an Integer, so null is accepted here and returned as is by the getter.
     */
    public void setSelectedIconResId(Integer selectedIconResId) {
        this.selectedIconResId = selectedIconResId;
    }

    public Integer getSelectedIconResId() {
        return selectedIconResId;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
