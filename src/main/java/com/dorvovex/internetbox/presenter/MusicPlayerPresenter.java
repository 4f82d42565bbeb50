/*
 * Adapts the shared media player presenter to music, which is played through mediaPlayerService.
 * Repeat state, shuffle state, starting playback and album art all go to that service. The
 * surface, fullscreen, looping, seek-start and progress hooks do nothing or return false or null.
 * The UI must implement MusicPlayerUI, because restorePlayback and onError cast to it.
 */
package com.dorvovex.internetbox.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorvovex.internetbox.model.DirEntry;

public class MusicPlayerPresenter extends SimpleMediaPlayerPresenter {

    @Override
    protected boolean isPlayableEntry(DirEntry entry) {
        // Only music-type entries count as playable.
        return entry.isMusicType();
    }

    @Override
    public boolean openMedia(Uri uri, String name, boolean modeOne) {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @Override
    public boolean isRepeatEnabled() {
        return mediaPlayerService.isRepeatTrack();
    }

    @Override
    public void onSeekStarted() {
    }

    @Override
    protected void restorePlayback(Bundle savedState) {
        // The parent restores its state first. Shuffle then shows as on only when playback resumed
        // from the running service and that service has shuffle on. A fresh start always shows
        // shuffle off and starts playback here.
        super.restorePlayback(savedState);
        ((MusicPlayerUI) ui).setShuffleEnabled(startedFromService && mediaPlayerService.isShuffleEnabled());
        if(!startedFromService) {
            mediaPlayerService.startPlayback();
        }
    }

    @Override
    public void onError() {
        ((MusicPlayerUI) ui).hideControls();
    }

    public void loadAlbumArt(ImageView imageView, int width, int height, int defaultDrawable) {
        // With no service held, the request is dropped and the image view is left as it is.
        if(mediaPlayerService != null) {
            mediaPlayerService.loadAlbumArt(imageView, width, height, defaultDrawable);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * The UI contract adds hiding the controls after an error and showing the shuffle state on top
     * of the base player UI.
     */
    public interface MusicPlayerUI extends SimpleMediaPlayerUI {
        void hideControls();
        void setShuffleEnabled(boolean enabled);
    }
}
