package app.ui.callback;

import app.home.listitem.EditableRoomItem;

/**
 * Per-field edit notifications. onIconChanged passes the icon colour as a string.
 */
public interface SettingsListener {
    void onTitleChanged(String title);
    void onSubtitleChanged(String subtitle);
    void onRoomChanged(String room);
    void onIconChanged(String color);

    void onItemChanged(EditableRoomItem item);
}
