/*
 * Notifies that a schedule view's content changed.
 */
package com.dorvovex.internetbox.interfaces;

public interface ScheduleViewListener {

    void onScheduleChanged();
}
