/*
 * Holds one gallery entry's name, path, thumbnail, timestamp and flags, and orders entries by
 * timestamp, newest first.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.graphics.Bitmap;

public class GalleryItem implements Comparable {

    protected String name;

    protected String path;

    protected Bitmap thumbnail;

    protected Long timestamp;

    protected boolean hidden;

    protected boolean checked;

    protected boolean selected;


    @Override
    public int compareTo(Object another) {

        // The cast means comparing against anything that is not a GalleryItem throws
        // ClassCastException.
        GalleryItem that = (GalleryItem) another;

        return compareTimestamp(that);

    }



    /**
     * The long argument is boxed into the Long field, so items built here never hold a null
     * timestamp.
     */
    GalleryItem(String name, long timestamp, boolean selected) {

        this.name = name;

        this.timestamp = timestamp;

        this.selected = selected;

    }



    // Newest first: compares the other item's timestamp against this one.
    public int compareTimestamp(GalleryItem that) {

        // For example, if this is 100 and that is 200, 200.compareTo(100) is positive, so this
        // item sorts after that one.
        return that.timestamp.compareTo(this.timestamp);

    }

}
