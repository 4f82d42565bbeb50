/*
 * Click callbacks a room row raises for edit, delete, the item itself and its menu.
 */
package com.dorvovex.internetbox.interfaces;

public interface RoomItemViewholderListener {

    void onEditClicked();
    void onDeleteClicked();

    void onItemClicked();
    void onMenuClicked();
}
