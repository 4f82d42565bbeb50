/*
 * Callback for a click on an icon at a given position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface IconClickListener {
    void onIconClick(int position);
}
