/*
 * Video version of SimpleMediaPlayerView that moves its layout between two looks. In the playing
 * look, the title is hidden, the video spans under grey, tight controls, and the controls are then
 * hidden. In the paused look, the video sits above transparent, padded controls, and the title
 * shows unless in full screen. onFinishInflate sets control ids, padding and grey and then shows
 * the buffering look, and setErrorView swaps the video for an unsupported image. prepareView
 * connects the presenter's surface callback. updateOrientation uses the playing look in landscape
 * and the paused look in portrait, unless there is an error.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import app.browse.BaseMediaPlayer;
import app.browse.FileBrowserBase;
import app.browse.VideoPlayer;

public class VideoPlayerView extends SimpleMediaPlayerView implements VideoPlayer.VideoPlayerView2 {
    public SurfaceView video;

    public ImageView unsupportedVideoView;

    public View videoView;

    public View volumeView;

    public View controlsView;

    /**
     * Transparent background used by the paused and error looks.
     */
    public int defaultColor = Color.TRANSPARENT;

    /**
     * Top and bottom controls padding in the paused look; the playing look uses 0.
     */
    public int controlsPadding;

    /**
     * Semi-transparent background behind volume, controls and seekbar in the playing look.
     */
    public int greyColor;

    public ResizingVideoContainer videoContainer;

    /**
     * Whether enterFullScreen leaves the title as it is: set while an error or a fresh setup shows it.
     */
    public boolean titleHidden;
    /**
     * showBuffering sets titleHidden to its negation, so with the default true, buffering lets
     * enterFullScreen hide the title.
     */
    public boolean titleEnabled = true;

    /**
     * These four views are toggled by setMuted: the muted icon alone, or the min, max and bar
     * views together.
     */
    public View maxVolumeView;
    public View minVolumeView;
    public View mutedVolumeView;
    public View volumeBarView;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_video_player;
    }

    @Override
    public void toggleFullscreen() {
        // Only asks the container to recompute the video size; the look itself is changed
        // elsewhere.
        videoContainer.refreshVideoSize();
    }

    @Override
    public void enterFullScreen() {
        super.enterFullScreen();

        // titleHidden is set in showBuffering, setErrorView and setup.
        if(!titleHidden) {
            // In portrait, also removes the top margin left for the title, so the video moves up
            // into that space.
            if (titleLabel != null) titleLabel.setVisibility(View.GONE);
            if (!isLandscape()) {
                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                videoParams.topMargin = 0;
            }
        }
    }

    @Override
    public void playMedia() {
        titleLabel.setVisibility(View.GONE);

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // An anchor of 0 removes the ABOVE rule, so the video is no longer stopped at the controls
        // and extends beneath them.
        videoParams.addRule(RelativeLayout.ABOVE, 0);
        videoParams.topMargin = 0;

        RelativeLayout.LayoutParams volumeParams = (RelativeLayout.LayoutParams) volumeView.getLayoutParams();
        // Volume bar shrinks to its content height and turns grey so it overlays the video.
        volumeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        volumeView.setBackgroundColor(greyColor);

        controlsView.setPadding(0, 0, 0, 0);
        controlsView.setBackgroundColor(greyColor);

        RelativeLayout.LayoutParams seekbarParams = (RelativeLayout.LayoutParams)seekbarView.getLayoutParams();
        seekbarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        seekbarView.setBackgroundColor(greyColor);

        // Controls start hidden in this look and are shown again by handleTap.
        hideControls();
    }

    @Override
    public void pauseMedia() {
        // Title shows only outside full screen; the top margin below equals the volume bar height,
        // so the video starts just under that bar.
        titleLabel.setVisibility(fullScreen ? View.GONE : View.VISIBLE);

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // Keeps the video above the controls, so the controls no longer cover it.
        videoParams.addRule(RelativeLayout.ABOVE, controlsView.getId());
        videoParams.topMargin = fullScreen ? 0 : (int) getResources().getDimension(R.dimen.videoplayer_volume_height);

        RelativeLayout.LayoutParams volumeParams = (RelativeLayout.LayoutParams) volumeView.getLayoutParams();
        volumeParams.height = (int) getResources().getDimension(R.dimen.videoplayer_volume_height);
        volumeView.setBackgroundColor(defaultColor);

        controlsView.setPadding(0, controlsPadding, 0, controlsPadding);
        controlsView.setBackgroundColor(defaultColor);

        RelativeLayout.LayoutParams seekbarParams = (RelativeLayout.LayoutParams)seekbarView.getLayoutParams();
        seekbarParams.height = (int) getResources().getDimension(R.dimen.videoplayer_seekbar_height);
        seekbarView.setBackgroundColor(defaultColor);
    }

    /**
     * Casts presenter to BaseMediaPlayer, as prepareView does.
     */
    public void resumePlayback() {
        ((BaseMediaPlayer) presenter).startPlayer();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return video.getHolder();
    }

    @Override
    public FileBrowserBase createPresenter() {
        return new VideoPlayer();
    }

    @Override
    public SurfaceView getVideoView() {
        return video;
    }

    @Override
    public void showBuffering() {
        // Buffering undoes what setErrorView hid: the volume bar, video, duration labels and
        // progress bar show again, and the unsupported image is hidden.
        titleHidden = !titleEnabled;
        volumeView.setVisibility(VISIBLE);
        videoContainer.setBackgroundColor(Color.BLACK);
        video.setVisibility(VISIBLE);
        currentDurationLabel.setVisibility(VISIBLE);
        remainingDurationLabel.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        unsupportedVideoView.setVisibility(GONE);

        // The base class runs after the views are restored.
        super.showBuffering();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // A tap on the video goes to the base class's handleTap.
        videoView.setOnClickListener(v -> {
            handleTap();
        });

        // Ids of the views treated as controls. These and the values below must be set before
        // showBuffering runs.
        controlIds = new int[]{R.id.volumeView, R.id.controlsView, R.id.seekbarView};
        controlsPadding = (int) getResources().getDimension(R.dimen.videoplayer_controls_padding);
        greyColor = getResources().getColor(R.color.grey_semitransparent);

        // Starts in the buffering look right after inflation.
        showBuffering();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // In landscape the title hides unless there is an error. In portrait it shows and the
        // video is pushed down by the volume bar height.
        if(isLandscape()) {
            if(titleLabel != null && !hasError()) titleLabel.setVisibility(GONE);
        } else {
            if(titleLabel != null) {
                titleLabel.setVisibility(VISIBLE);

                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                videoParams.topMargin = (int) getResources().getDimension(R.dimen.videoplayer_volume_height);
            }
        }
    }

    @Override
    public void setErrorView(boolean error) {
        // Order matters: titleHidden first keeps enterFullScreen from hiding the title, then
        // showLoading and pauseMedia give the paused look, and then the video views are replaced.
        // These changes run for both true and false; only super receives the flag.
        titleHidden = true;
        showLoading();
        pauseMedia();

        videoContainer.setBackgroundColor(defaultColor);
        // INVISIBLE keeps the volume bar's space, so the views laid out around it do not move.
        volumeView.setVisibility(View.INVISIBLE);
        video.setVisibility(View.GONE);
        currentDurationLabel.setVisibility(View.GONE);
        remainingDurationLabel.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        unsupportedVideoView.setVisibility(View.VISIBLE);

        super.setErrorView(error);
    }

    @Override
    public void setMuted(boolean muted) {
        if(muted) {
            minVolumeView.setVisibility(View.GONE);
            maxVolumeView.setVisibility(View.GONE);
            volumeBarView.setVisibility(View.GONE);
            mutedVolumeView.setVisibility(View.VISIBLE);
        } else {
            minVolumeView.setVisibility(View.VISIBLE);
            maxVolumeView.setVisibility(View.VISIBLE);
            volumeBarView.setVisibility(View.VISIBLE);
            mutedVolumeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setup(Bundle args) {
        super.setup(args);

        // Set after super.setup, so a new setup lets enterFullScreen hide the title again.
        titleHidden = false;
    }

    @Override
    public void prepareView() {
        super.prepareView();

        SurfaceHolder holder = getSurfaceHolder();
        // presenter must be a BaseMediaPlayer, or this cast throws ClassCastException.
        holder.addCallback(((BaseMediaPlayer) presenter).getSurfaceCallback());

        // The surface may already exist, in which case no creation callback will follow
        Surface surface = holder.getSurface();
        if(surface != null && surface.isValid()) {
            Log.d("<ENCODED>3jT8GQ7HNaRqCpEB7prmo98D7eLAUIeWAeAMVzmGG4P1adlnQskdaHPAycE9yVBK</ENCODED>",
                    "<ENCODED>I27ZYKweyibBS2aRIGPBcB+e8j5fgPp1Dpvn7vzpTaQYIRBHYBugZD2GXRsvD/Xd</ENCODED>");
            ((BaseMediaPlayer) presenter).attachSurface();
        }
    }

    @Override
    public void updateOrientation(Configuration newConfig) {
        // In landscape it hides the action bar and uses the playing look. In portrait it refreshes
        // the action bar unless in full screen and uses the paused look. Both skip the look change
        // while an error shows.
        super.updateOrientation(newConfig);

        if(isLandscape()) {
            hideActionBar();
            if(!hasError()) playMedia();
        } else {
            if(!fullScreen) refreshActionBar();
            if(!hasError()) pauseMedia();
        }
    }
}
