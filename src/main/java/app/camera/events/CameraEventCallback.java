/*
 * Picasso load callback tied to one camera event row and its EventItem; a successful load needs no
 * action, and a failed load only writes a debug log entry.
 */
package app.camera.events;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.camera.items.EventItem;
import com.squareup.picasso.Callback;

public class CameraEventCallback implements Callback {
    public final VHCameraEvent event;
    public final EventItem     model;

    public CameraEventCallback(VHCameraEvent event, EventItem model) {
        this.event = event;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        // no code required
    }

    @Override
    public void onError(Exception e) {
        // The model is appended by string concatenation, so its toString() output goes into the
        // log message, and a null model shows as "null".
        Log.d("<ENCODED>91yAbslHjvS525SN4KRHmIdEq0+mJAyNa1TufetnVS8=</ENCODED>", "<ENCODED>qARoMUpQD8sYd8RF2WetlEvWgtX+uvgcvKkBbLroB4hYDBWF71llmBeSwgzXyw46</ENCODED>" + model);
    }
}
