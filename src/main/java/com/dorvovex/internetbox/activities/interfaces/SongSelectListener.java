/*
 * Callback for selecting a song by its list position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface SongSelectListener {
    void onSongSelected(int position);
}
