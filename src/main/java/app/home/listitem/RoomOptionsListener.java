/*
 * Turns swipe-option events from a room row into updates of its EditableRoomItem and into calls to
 * that item's SettingsListener, each keyed by the item's id. Every call to the listener is skipped
 * when none is set.
 */
package app.home.listitem;

import app.home.sections.OptionsState;
import app.ui.callback.NavigationCallbacks;

public class RoomOptionsListener implements NavigationCallbacks {

    public final EditableRoomItem item;

    public RoomOptionsListener(EditableRoomItem editableRoomItem) {
        this.item = editableRoomItem;
    }

    /**
     * After an edit request the item leaves edit mode and refreshes its row, whether or not a
     * listener exists.
     */
    @Override
    public void onPrimaryAction() {
        if (item.getListener() != null) {
            item.getListener().onEditRequested(item.getId());
        }
        item.exitEditMode();
    }

    @Override
    public void onSecondaryAction() {
        if (item.getListener() != null) {
            item.getListener().onDeleteRequested(item.getId());
        }
    }

    @Override
    public void onOptionsClosed() {
        // Recording the state lets the next bind keep the row open or closed.
        item.setState(OptionsState.IS_OPTIONS_CLOSED);
        if (item.getListener() != null) {
            item.getListener().onRoomChanged(item.getId());
        }
    }

    @Override
    public void onOptionsOpened() {
        item.setState(OptionsState.IS_OPTIONS_OPENED);
        if (item.getListener() != null) {
            item.getListener().onOptionsRequested(item.getId());
        }
    }
}
