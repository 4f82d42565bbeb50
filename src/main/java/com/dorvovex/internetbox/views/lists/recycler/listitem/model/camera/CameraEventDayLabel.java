/*
 * Header item for a day in the camera event list, spanning three columns under the DayLabel view
 * type. It carries the label text, checked and expanded flags and a header listener. It also keeps
 * a use counter: acquire and release move it up and down, and isInUse is true only while acquires
 * outnumber releases.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.activities.interfaces.CameraEventHeaderLabelListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class CameraEventDayLabel extends AbstractRecyclerItem {
    private String label;
    private boolean checked;
    private boolean expanded;
    private CameraEventHeaderLabelListener headerLabelListener;
    /**
     * Not bounded below, so extra release calls drive it negative, and isInUse stays false until
     * enough acquires make it positive again.
     */
    private int useCount;

    @Override
    public int getSizeInColumns() {
        // Spans three columns, where each event tile takes one.
        return 3;
    }

    public String getLabel() {
        return label;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public CameraEventHeaderLabelListener getHeaderLabelListener() {
        return headerLabelListener;
    }

    public void setHeaderLabelListener(CameraEventHeaderLabelListener headerLabelListener) {
        this.headerLabelListener = headerLabelListener;
    }

    public CameraEventDayLabel(String label) {
        this.label = label;
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.ViewType.DayLabel.ordinal();
    }

    public void toggleChecked() {
        checked = !checked;
    }

    public void acquire() {
        useCount++;
    }

    public void release() {
        useCount--;
    }

    public boolean isInUse() {
        return useCount > 0;
    }

}
