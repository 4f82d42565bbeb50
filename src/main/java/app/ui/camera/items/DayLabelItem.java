/*
 * Day header item in the camera events list. It tracks selection, expansion, a section callback
 * and a running count of the items under the day, and it spans the full row of three columns.
 */
package app.ui.camera.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.adapters.CameraEventsAdapter;
import app.callbacks.IntCallback;

public class DayLabelItem extends AbstractRecyclerItem {

    public boolean selected;
    public boolean expanded;

    /**
     * Kept by increment and decrement and not clamped, so extra decrements drive it below zero.
     * For example, two increments and one decrement leave 1, and hasItems is true.
     */
    public int count;
    public String title;

    /**
     * Stored and returned as is; this item never calls it.
     */
    public IntCallback section;

    public DayLabelItem(final String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setSection(final IntCallback section) {
        this.section = section;
    }

    public IntCallback getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public void increment() {
        ++count;
    }

    public void decrement() {
        --count;
    }

    /**
     * True only for a positive count, so zero and negative counts both mean empty.
     */
    public boolean hasItems() {
        return count > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flips the current state, so two calls return it to where it started.
     */
    public void toggleSelected() {
        selected = !selected;
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.CameraEventType.DayLabel.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        // Three columns, against one for event items, so the label fills a row of events.
        return 3;
    }
}
