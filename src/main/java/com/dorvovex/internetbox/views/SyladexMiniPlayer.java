/*
 * Compact player row: both constructors inflate its layout, bind mediaCell and play, and set the
 * cell text to white. A tap on the play view, wired by the binding class to onPlayClicked, asks
 * the callback to toggle playback. The returned boolean then selects the button's icon and
 * accessibility text.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class SyladexMiniPlayer extends RelativeLayout {
    public interface PlayerCallback {
        boolean togglePlayback();
    }

    /**
     * Supplied by the owner; togglePlayback returns true when media is now playing.
     */
    public PlayerCallback callback;

    @BindView(R.id.syladex_media_cell)
    public MediaCellView mediaCell;

    @BindView(R.id.syladex_song_mini_play)
    public ImageView play;

    public SyladexMiniPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SyladexMiniPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Binding must follow inflation because the bound views are looked up among this view's new
     * children; mediaCell is used only after binding.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_syladex_mini_player, this, true);

        ButterKnife.bind(this);

        mediaCell.setTextColor(AppHolder.getColor(R.color.white));
    }

    /**
     * true shows the pause icon and pause description, and false shows the play icon and play
     * description.
     */
    private void setPlayButton(boolean playing) {
        play.setContentDescription(playing ? AppHolder.getString(R.string.analytics_SongPause) : AppHolder.getString(R.string.analytics_SongPlay));
        play.setImageResource(playing ? R.drawable.icon_home_pause_song : R.drawable.icon_home_play_song);
    }

    public void onPlayClicked() {
        // callback must be set before the first click. Its return value drives the button state.
        setPlayButton(callback.togglePlayback());
    }
}
