/*
 * Models a toggle row that routes switch changes through an internal listener. updateHolder
 * installs internalCheckedListener on each bind, and when the switch flips, notifyChecked stores
 * the new state with setOn and then calls the listener the owner registered.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;

public class RVListItemToggle extends BaseRecyclerViewItem {
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Created once per model, so every bind installs the same instance, which forwards to
     * notifyChecked.
     */
    private CompoundButton.OnCheckedChangeListener internalCheckedListener = (buttonView, isChecked) -> notifyChecked(buttonView, isChecked);

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public RVListItemToggle(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_TOGGLE;
    }

    /**
     * With no owner listener set, a flip is dropped here and setOn is not called, so the stored
     * state stays as it was.
     */
    private void notifyChecked(CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            setOn(isChecked);
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHListItemToggle toggleHolder = (VHListItemToggle) holder;
        if (toggleHolder != null) {
            toggleHolder.setOnCheckedChangeListener(internalCheckedListener);
        }
    }
}
