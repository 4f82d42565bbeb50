package app.ui.callback;

import app.home.listitem.EditableRoomItem;

/**
 * What an editable room row reports: a tap on the row, and its delete, edit, options and change
 * actions, each with the room id.
 */
public interface SettingsListener {
    void onDeleteRequested(String id);
    void onEditRequested(String id);
    void onRoomChanged(String id);
    void onOptionsRequested(String id);

    void onItemClicked(EditableRoomItem item);
}
