/*
 * One-shot layout listener. Once the album art view has been laid out, it passes the view's
 * measured width and height to the presenter, cast to MediaPlayerFragment, so that it shows a
 * frame with a fixed drawable. It then unregisters itself, so the work runs only once.
 */
package app.schedule;

import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MusicPlayerView;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

import app.browse.MediaPlayerFragment;

public class PlayerAlbumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final MusicPlayerView playerView;

    public PlayerAlbumLayoutListener(MusicPlayerView playerView){
        this.playerView = playerView;
    }

    @Override
    public void onGlobalLayout() {
        final int width = playerView.albumArt.getWidth();
        final int height = playerView.albumArt.getHeight();

        ((MediaPlayerFragment)playerView.presenter).showFrame(playerView.albumArt, width, height, R.drawable.music_album_playsong);
        LayoutUtils.removeGlobalOnLayoutListener(playerView.albumArt, this);
    }

}
