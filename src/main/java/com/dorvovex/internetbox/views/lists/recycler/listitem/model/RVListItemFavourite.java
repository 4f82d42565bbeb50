/*
 * Plain holder that pairs a Track with a SongSelectListener and a mutable selected flag. It does
 * not extend BaseRecyclerViewItem and has no binding logic, so its values are read only through
 * the getters.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import app.model2.Track;

public class RVListItemFavourite {

    private SongSelectListener songSelectListener;
    /**
     * Starts false and changes only through setSelected; the track and listener are fixed at
     * construction.
     */
    private boolean selected;

    public Track getTrack() {
        return track;
    }

    private Track track;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {

        this.selected = selected;
    }

    public SongSelectListener getSongSelectListener() {
        return songSelectListener;
    }

    public RVListItemFavourite(Track track, SongSelectListener songSelectListener) {
        this.songSelectListener = songSelectListener;
        this.track = track;

    }
}
