/*
 * Picasso load callback for one entry's thumbnail. Both outcomes are logged, and a failure clears
 * the entry's thumb URL.
 */
package app.adapters;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

public class ThumbnailCallback implements Callback {
    public final DetailItemsAdapter adapter;
    public final DirEntry entry;

    public ThumbnailCallback(DetailItemsAdapter adapter, DirEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onError(Exception e) {
        Log.d("<ENCODED>sL0zrL953+X/SLBj/HP99qjb3t9bdXYVBb5DRJB+WQ8=</ENCODED>", "<ENCODED>h6nXKDgLoam2Ka/CX0LpsbYNqxAs8G3eW/qnshHEVYvQK+B86UOIE2/BIWHyVSpl</ENCODED>");
        // Once cleared, code that builds thumbnail URLs from getThumb, such as
        // FileListAdapter.getThumbUrl, gets null for this entry, so the failed load is not
        // requested again.
        entry.setThumb(null);
    }

    @Override
    public void onSuccess() {
        Log.d("<ENCODED>5v24I5CMLYGiXUxb4AmpqVJUcXmfkNZif8S7AO4Tn0s=</ENCODED>", "<ENCODED>+dIJn4vjFWCwiC3kRL0nfrlvK2Sy4XMddTCLau+sy+o=</ENCODED>");
    }
}
