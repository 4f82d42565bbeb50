/*
 * Music player screen built on SimpleMediaPlayerView, with a MediaPlayerFragment as its presenter.
 * It adds volume icons, repeat and shuffle toggles, album art and an artist and album line.
 * onFinishInflate hooks the toggle listeners and starts in the buffering layout. A toggle click
 * reads the current setting from the presenter cast to BaseMediaPlayer, flips it, writes it back
 * and highlights the button. showBuffering and setErrorView show or hide the same group of
 * controls before handing on to the parent, and resetView rebuilds the artist and album text from
 * the presenter's current entry.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import app.schedule.PlayerAlbumLayoutListener;
import app.browse.MediaPlayerFragment;
import app.browse.FileBrowserBase;
import app.browse.BaseMediaPlayer;
import app.ui.MediaUtils;

public class MusicPlayerView extends SimpleMediaPlayerView implements MediaPlayerFragment.MediaPlayerView {

    public View thumbnailSeekbarContainer;
    public View detailsContainer;
    public ImageView minVolume;
    public ImageView maxVolume;
    public View repeatShuffleView;

    public TextView btnRepeat;
    public TextView btnShuffle;
    public ImageView albumArt;
    public TextView artistAlbumLabel;

    /**
     * The last value passed to setPlaying, which is the repeat setting this view last applied.
     */
    public boolean repeatOn;

    public MusicPlayerView(Context context) {
        super(context);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_music_player;
    }

    @Override
    public void playMedia() {
    }

    @Override
    public void pauseMedia() {
    }

    @Override
    public void showBuffering() {
        // Shows the controls that setErrorView hides, then lets the parent apply its buffering
        // state.
        minVolume.setVisibility(VISIBLE);
        maxVolume.setVisibility(VISIBLE);
        volumeControl.setVisibility(VISIBLE);

        repeatShuffleView.setVisibility(VISIBLE);
        seekbarView.setVisibility(VISIBLE);
        super.showBuffering();
    }

    @Override
    public void updateControls() {
        Log.d(this, "<ENCODED>bDUVSRFum9dOdoxIqpiY6tGjPvPtKhcCFJ2e0McGLK5oFzKGieRc9wWiMDheMRmI</ENCODED>");
        // The host context must be an Activity; nothing is attached once it is finishing.
        if (!((Activity) getContext()).isFinishing()) {
            Log.d(this,
                    "<ENCODED>TQIycE36Jb2nxVF7ZquNmGLEp2QBlooF4Jlw/55VLxTRBaVfFmej9Qo0Xoq1I442Bl6wOp60mz79Y4Exdm8VCg==</ENCODED>");
            // Each call adds a new PlayerAlbumLayoutListener, which receives this view and reacts
            // to the album art's layout passes.
            albumArt.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerAlbumLayoutListener(this));
        }
    }

    @Override
    public void setErrorView(boolean error) {
        minVolume.setVisibility(GONE);
        maxVolume.setVisibility(GONE);

        volumeControl.setVisibility(View.GONE);
        // The repeat and shuffle row and the seek bar use INVISIBLE, which keeps their space,
        // while the volume items use GONE.
        repeatShuffleView.setVisibility(View.INVISIBLE);
        seekbarView.setVisibility(View.INVISIBLE);
        super.setErrorView(error);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        btnRepeat.setOnClickListener(new RepeatClickListener());
        btnShuffle.setOnClickListener(new ShuffleClickListener());
        // Every newly inflated player starts with the volume, repeat and shuffle, and seek bar
        // controls visible.
        showBuffering();
    }

    class RepeatClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips the presenter's repeat state; if repeat is on, a click calls
            // setPlaying(false), which stores the value, updates the presenter and clears the
            // highlight.
            boolean newSetting = !((BaseMediaPlayer) presenter).isRepeatEnabled();
            setPlaying(newSetting);
        }
    }

    class ShuffleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            boolean newSetting = !((BaseMediaPlayer) presenter).isShuffle();
            // Passes notify=true so the presenter's shuffle setting changes as well as the button.
            setPlaybackState(newSetting, true);
        }
    }

    @Override
    public void setPlaybackState(boolean on, boolean notify) {
        // With notify false the presenter's shuffle setting is left as it is, and only the refresh
        // and highlight run.
        if (notify) {
            ((BaseMediaPlayer) presenter).setShuffle(on);
        }
        refreshList();
        MediaUtils.applyHighlight(getContext(), btnShuffle, on);
    }

    @Override
    public void setPlaying(boolean playing) {
        repeatOn = playing;
        ((BaseMediaPlayer) presenter).setRepeatTrack(playing);
        MediaUtils.applyHighlight(getContext(), btnRepeat, playing);
    }

    @Override
    public FileBrowserBase createPresenter() {
        return new MediaPlayerFragment();
    }

    @Override
    public void resetView() {
        // Once the activity is finishing, neither the parent reset nor the label update runs.
        if (!((Activity) getContext()).isFinishing()) {
            super.resetView();

            DirEntry entry = presenter.getCurrentEntry();
            if (entry != null) {
                String artist = entry.getArtist();
                String album = entry.getAlbum();
                // A null artist becomes "" so the concatenation below never prints "null" and
                // isEmpty can be called on it.
                if (TextUtils.isEmpty(artist)) {
                    artist = "";
                }

                String albumString = "";
                if (!TextUtils.isEmpty(album)) {
                    // The album is wrapped in a dark grey font tag, which Html.fromHtml turns into
                    // colored text.
                    albumString = "<font color=\"" + "#333333" + "\">" + album + "</font>";
                }

                String separator = "";
                // With artist "A" and album "B" the label is "A - B", with B in grey. Artist alone
                // gives "A", album alone gives a grey "B", and neither gives an empty label.
                if (!artist.isEmpty() && !albumString.isEmpty()) {
                    separator = " - ";
                }

                artistAlbumLabel.setText(Html.fromHtml(artist + separator + albumString));
            }
        }
    }
}
