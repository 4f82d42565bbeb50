package app.camera.feed;

import android.view.View;

import com.dorvovex.internetbox.views.widgets.RecordingThumbView;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for one thumbnail load. A success shows the thumb and applies the overlay flag,
 * and a failure schedules a delayed reload with one fewer retry.
 */
public class ThumbLoadCallback implements Callback {
    public final RecordingThumbView thumbView;
    public final boolean overlay;
    public final int retries;
    public final String url;

    public ThumbLoadCallback(RecordingThumbView thumbView, boolean overlay, int retries, String url) {
        this.thumbView = thumbView;
        this.overlay = overlay;
        this.retries = retries;
        this.url = url;
    }

    @Override
    public void onError(Exception ex) {
        Log.d("<ENCODED>46ZyrK+dgQINlmYhQm8m7Hs7ijORyMG3oi1DEOYMiKY=</ENCODED>", "<ENCODED>4A1xLtVcL292aVH5EH4Cr0lINHe6aB0kPKiJQ05LLushdFUXQoxaQzP7z3k0Q0Kt</ENCODED>");
        if (retries > 0) {
            // Each failure reloads after 1 s with retries - 1, so a start of 3 allows three more
            // attempts and 0 stops retrying.
            thumbView.postDelayed(() -> {
                thumbView.loadImage(url, overlay, retries - 1);
            }, 1000);
        }
    }

    @Override
    public void onSuccess() {
        Log.d("<ENCODED>Jnnl++Y4TejA986ZShZJdLT98tKehty+PKD4TcABN3s=</ENCODED>", "<ENCODED>TbuYgqhxiSsHAJv1jm6y+Ht1hOjZgFFlwLRBVoXm0KShiATp+/mm9nVQTmEci4Ds</ENCODED>");
        // Thumbs added invisible by renderThumb appear only once an image has loaded.
        thumbView.setVisibility(View.VISIBLE);
        thumbView.setOverlay(overlay);
    }
}
