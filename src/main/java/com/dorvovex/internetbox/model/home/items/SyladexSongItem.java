/*
 * Pairs a Track with selection and playback state for one Syladex song row, plus an
 * IntUpdateCallback and a flag telling whether selection is allowed.
 */
package com.dorvovex.internetbox.model.home.items;

import app.callbacks.IntUpdateCallback;
import app.model2.Track;

/**
 * Syladex list row for one track. isSelected and isPlaying start false and change only through their
 * setters.
 */
public class SyladexSongItem extends AbstractSyladexItem {

    public IntUpdateCallback songSelectListener;
    public boolean isSelectionPossible;
    public boolean isSelected;
    public boolean isPlaying;
    public Track track;

    public SyladexSongItem(Track track, boolean isSelectionPossible, IntUpdateCallback songSelectListener) {
        super(SyladexViewType.Song);
        this.isSelectionPossible = isSelectionPossible;
        this.songSelectListener = songSelectListener;
        this.track = track;
    }

    public IntUpdateCallback getSongSelectListener() {
        return songSelectListener;
    }

    public Track getTrack() {
        return track;
    }

    public boolean isSelectionPossible() {
        return isSelectionPossible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns true only when the track and its URI are both non-null and the URI equals
     * currentPlayURI. A null currentPlayURI gives false, since String.equals(null) is false.
     * Example: track URI "a" against "a" gives true; against null, false.
     */
    public boolean isActualPlayedSong(String currentPlayURI) {
        if (track != null) {
            String trackURI = track.getUri();
            if (trackURI != null) {
                return trackURI.equals(currentPlayURI);
            }
        }
        return false;
    }
}
