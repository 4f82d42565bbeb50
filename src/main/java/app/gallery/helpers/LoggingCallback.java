/*
 * A Picasso load callback whose two methods each write one debug log line, one for a failed load
 * and one for a successful load. Neither method changes any view or adapter state.
 */
package app.gallery.helpers;

import com.dorvovex.internetbox.utils.gallery.GalleryAdapter;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

/**
 * Callback that only logs success and failure.
 */
public class LoggingCallback implements Callback {
    public final GalleryAdapter adapter;

    public LoggingCallback(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Exception e) {
        // Picasso calls this when a load fails; only a fixed debug message is written.
        Log.d("<ENCODED>SBrSsE4Wp0taq/LumIDkyevTAUneytVuRgWGEoBw37k=</ENCODED>",
                "<ENCODED>HQkAcGaRquKLPClqCRKdZHPp7t5yNpQaTV2PsrReUXroy4yymSSbQXwIxkRK/CCd</ENCODED>");
    }

    @Override
    public void onSuccess() {
        // Picasso calls this once the image has loaded into its target.
        Log.d("<ENCODED>fPb34ALxsyWcmM9Eh7Birk8KEln7iehdC76zuT82wD0=</ENCODED>",
                "<ENCODED>3+fPeRqdF20/9dMXYzLDS7e/Sciw6aH7zolHoQty4hQ=</ENCODED>");
    }
}
