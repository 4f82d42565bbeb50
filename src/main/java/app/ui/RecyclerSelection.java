package app.ui;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.ui.camera.items.EventItem;
import app.ui.camera.items.DayBriefItem;
import app.ui.camera.items.DayLabelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selection state for a flat list in which each DayLabelItem is followed by the EventItems of its
 * day. The next non-EventItem ends the group.
 */
public class RecyclerSelection {
    // Toggles the day label and copies its state to the event items that follow it.
    public static void syncFollowers(ArrayList<AbstractRecyclerItem> base, int groupIdx) {
        // The cast requires groupIdx to point at a DayLabelItem. The label is toggled first, so
        // the loop copies its new state.
        DayLabelItem parent = (DayLabelItem) base.get(groupIdx);
        parent.toggleSelected();
        for (int i = groupIdx + 1; i < base.size(); i++) {
            AbstractRecyclerItem child = base.get(i);
            if (child instanceof EventItem) {
                // DayBriefItem rows are skipped, but they do not end the group; only a
                // non-EventItem does.
                if (!(child instanceof DayBriefItem)) {
                    ((EventItem)child).setSelected(parent.isSelected());
                }
            } else {
                break;
            }
        }
    }

    public static boolean toggleItem(ArrayList<AbstractRecyclerItem> base, int pos) {
        EventItem item = (EventItem) base.get(pos);
        // Brief rows cannot be selected. A false result tells the caller nothing changed.
        if (item instanceof DayBriefItem) return false;
        item.setSelected(!item.isSelected());
        // getInfo() is the title of the item's day label, which is then marked selected only when
        // all of its items are.
        updateGroupSelection(base, item.getInfo());
        return true;
    }


    public static boolean hasSelection(ArrayList<AbstractRecyclerItem> base) { return getSelectedItems(base).size() > 0; }

    // Marks the day label with the given title as selected only when all of its items are selected.
    public static void updateGroupSelection(ArrayList<AbstractRecyclerItem> base, String label) {
        DayLabelItem parent = null;
        boolean allSelected = true;

        // Labels before the one matching the title are passed over. After a match, the next label
        // stops the scan. If no title matches, nothing is changed.
        for (AbstractRecyclerItem item : base) {
            if (item instanceof DayLabelItem) {
                if (parent == null) {
                    parent = (DayLabelItem) item;
                    if (!parent.getTitle().equals(label)) parent = null;
                } else break;
            } else if (parent != null) {
                // Every non-label row is cast; DayBriefItem rows do not count toward allSelected.
                EventItem event = (EventItem) item;
                if (!(event instanceof DayBriefItem)) allSelected = allSelected && event.isSelected();
            }
        }

        if (parent != null) {
            parent.setSelected(allSelected);
        }
    }

    /**
     * The flag only sets the expanded state. Selection is always cleared, and every non-EventItem
     * must be a DayLabelItem.
     */
    public static void setAllSelected(ArrayList<AbstractRecyclerItem> base, boolean isSelected) {
        for (AbstractRecyclerItem item : base) {
            if (item instanceof EventItem) {
                EventItem event = (EventItem) item;
                event.setExpanded(isSelected);
                event.setSelected(false);
            } else {
                DayLabelItem dayLabel = (DayLabelItem) item;
                dayLabel.setExpanded(isSelected);
                dayLabel.setSelected(false);
            }
        }
    }

    public static List<EventItem> getSelectedItems(ArrayList<AbstractRecyclerItem> base) {
        List<EventItem> selItems = new ArrayList<>();
        for (AbstractRecyclerItem item : base) if (item instanceof EventItem) if (((EventItem)item).isSelected()) selItems.add((EventItem) item);
        return selItems;
    }
}
