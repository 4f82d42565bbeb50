package app.browse;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;

public class MediaPlayerFragment extends BaseMediaPlayer {
    public interface MediaPlayerView extends BaseMediaPlayer.MediaPlayerView {
        void updateControls();

        void setPlaying(boolean playing);
    }


    @Override
    public boolean openMedia(Uri uri, String name, boolean fromLast){
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    /**
     * Music only: no surface is driven, unlike the video player.
     */
    @Override
    public boolean isVideoMode() {
        return false;
    }

    @Override
    public void toggleFullscreen() {
        return;
    }

    @Override
    public boolean isRepeatEnabled() {
        // This reports the service's repeat-track flag. playerService is dereferenced without a
        // check, unlike in showFrame.
        return playerService.isRepeatTrack();
    }

    public void showFrame(ImageView imageView, int width, int height, int rotation) {
        // With no service, the frame request is dropped and the image view is left untouched.
        if (playerService != null) {
            playerService.loadThumbnailInto(imageView, width, height, rotation);
        }
    }

    @Override
    public boolean acceptsEntry(DirEntry entry) {
        // Only music entries are handed to this player.
        return entry.isMusicType();
    }

    @Override
    public void restoreState(Bundle outState) {
        // The superclass restores state first. The view then shows playing only when fromService is
        // set and the service reports repeat-track.
        super.restoreState(outState);
        ((MediaPlayerView) view).setPlaying(fromService && playerService.isRepeatTrack());
        // Without auto start, the service is only prepared, so playback can begin later.
        if (!fromService) {
            playerService.prepareDeferred();
        }
    }

    @Override
    public void release() {
        ((MediaPlayerView) view).updateControls();
    }


    @Override
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean changed) {
    }
}
