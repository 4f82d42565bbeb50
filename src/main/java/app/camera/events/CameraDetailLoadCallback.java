/*
 * Picasso callback for a camera event's detail image that updates the detail holder around the
 * load. Success hides the holder's preloader, while failure cancels the holder's timer and logs
 * the item.
 */
package app.camera.events;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

import app.ui.camera.items.EventItem;

public class CameraDetailLoadCallback implements Callback {
    public final VHCameraDetailEvent view;
    public final EventItem item;

    public CameraDetailLoadCallback(final VHCameraDetailEvent view, final EventItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        // The preloader is switched off only here, on a successful load.
        VHCameraDetailEvent.setPreloaderVisible(view, false);
    }

    @Override
    public void onError(final Exception e) {
        // The timer is cancelled before logging, and the item is appended to the message through
        // its toString.
        VHCameraDetailEvent.cancelTimerOf(view);
        Log.d("<ENCODED>4mJVSoAQcfOhvAFziHTDw00OBg8YYjlQVR3JbElIXrg=</ENCODED>", "<ENCODED>V4Om6TgORYXKj34RaAY1C04DPVnaJiHyLKWjBQwsz4f4aPYX72RoBb9WckGnVijJ</ENCODED>" + item);
    }
}
