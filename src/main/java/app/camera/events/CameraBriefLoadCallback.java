/*
 * Picasso callback for a camera day-brief image. It holds the row holder and the event item, so a
 * failed load can be reported together with the item.
 */
package app.camera.events;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

import app.ui.camera.items.EventItem;

public class CameraBriefLoadCallback implements Callback {

    public final VHCameraDayBrief view;
    public final EventItem item;

    public CameraBriefLoadCallback(final VHCameraDayBrief view, final EventItem item) {
        this.view = view;
        this.item = item;
    }

    /**
     * Nothing is done once the image loads.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(final Exception e) {
        // Only a debug log is written, with the item appended through its toString. The holder is
        // not touched on failure.
        Log.d("<ENCODED>jgkfxR67f3lDyBKnitueQUlsiU+MkVfqcRjrKtR+aFw=</ENCODED>", "<ENCODED>uSRVqSEiYKR/JhU1jKZwjPQqWwwB4ls2dz1Ymh26VCCZYuRto6GYXJ3BN4knQ1ap</ENCODED>" + item);
    }
}
