/*
 * Seek bar listener for the media player view that treats the bar as a volume control. Every
 * progress change, whether from the user or from code, is sent to the presenter's applyVolume, and
 * touch start and stop are ignored.
 */
package app.schedule;

import android.widget.SeekBar;

import com.dorvovex.internetbox.views.SimpleMediaPlayerView;

import app.browse.BaseMediaPlayer;

public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SimpleMediaPlayerView view;

    public MediaSeekListener(SimpleMediaPlayerView view) {
        this.view = view;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int n, boolean distrustQueryResult) {
        ((BaseMediaPlayer) view.presenter).applyVolume(n);
    }
}
