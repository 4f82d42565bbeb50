/*
 * Callback for a click on a camera event header label, by position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventHeaderLabelListener {
    void onHeaderLabelClick(int position);
}
