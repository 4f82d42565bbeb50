/*
 * Forwards MediaPlayer buffering percentages to the service's downloadProgress stream and drops
 * repeated 100% reports.
 */
package media.playback;

import android.media.MediaPlayer;

import com.dorvovex.internetbox.services.MediaPlayerService;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final MediaPlayerService service;
    public boolean bufferingComplete;

    public BufferingListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // A sequence of 40, 100, 100, 60 emits 40, 100, 60: the second 100 is skipped because the
        // flag is set.
        if (percent < 100 || !bufferingComplete) {
            bufferingComplete = percent == 100;
            service.downloadProgress.onNext(percent);
        }
    }
}
