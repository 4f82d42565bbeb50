package app.ui;

import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

/**
 * Callback used for unsetting the thumbnail if an error occurs.
 */
public final class ThumbResetCallback implements Callback {
    /**
     * DirEntry for which this callback needs to be called in case of error.
     */
    public final DirEntry entry;

    /**
     * Creates a callback which unsets the thumbnail of provided DirEntry when loading that
     * thumb fails.
     *
     * @param entry  Directory entry for which this callback gets attached
     */
    public ThumbResetCallback(final DirEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError(Exception ex) {
        // The exception itself is not logged.
        Log.d("<ENCODED>NomhB7Dd589DGXggXg8MVQoLgBr8AvRL+83SGmzm0yA=</ENCODED>",
                "<ENCODED>ooN4bdcz8m3vRfB9ODEByG3EXqlzU+rfYGjJPNo3pxWAzSbxdUUqD2d3efWvxsgi</ENCODED>");
        // Clears the thumbnail so that the entry no longer points to one that failed to load.
        entry.setThumb(null);
    }
}
