/*
 * Logs every MediaPlayer info event with its what and extra codes. While the service's view is
 * available, a network-bandwidth event makes the service check for a stall, and a video-lagging
 * event is only logged.
 */
package media.playback;

import android.media.MediaPlayer;

import com.dorvovex.internetbox.services.MediaPlayerService;
import com.weldenor.commonutilityandroid.log.Log;

public class MediaInfoListener implements MediaPlayer.OnInfoListener {

    public final MediaPlayerService service;

    public MediaInfoListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.w(this, "<ENCODED>yDBnGbsVWzuKfUvMpG3ekbzdTjCzE3pOHdBqkwNmCsk=</ENCODED>" + what + "<ENCODED>P7ZWidV7gkO/N94BRZRPeskJRq5OrzV/YB8XOUts79I=</ENCODED>" + extra);
        // When the service reports its view unavailable, nothing happens beyond the log line
        // above.
        if (!service.isViewUnavailable()) {
            if (what == MediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH) {
                Log.d(this, "<ENCODED>xvAPzrmAmnpQP9dXjixLceDCb7yISNsjP4sgyTS38Gk5DoEft5KpYg3VsSB3Uhw2</ENCODED>");
                service.checkStall();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                Log.d(this, "<ENCODED>ww4dXai9j9zL4iJwoI3GvFqTYXcfxkSOPd2rdArjBs4UaSRzFbHjOf2WSeXpenRxvy9lj8kMusHA3M6nh/aWRDxMmZIqqoWCIhpFQAsIG8Rqn/ZI9wjw04laISLq5ojX</ENCODED>");
            }
        }
        // Returning false tells MediaPlayer the event was not handled here, for every code.
        return false;
    }
}
