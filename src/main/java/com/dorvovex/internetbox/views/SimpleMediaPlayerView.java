/*
 * Player controls built on PreviewView, with the presenter cast to BaseMediaPlayer.
 * onFinishInflate binds the fields with ButterKnife and wires the buttons. A tap on play, next or
 * previous toggles playback or changes track. Holding next or previous seeks repeatedly through a
 * SeekRunner until release. The progress bar runs from 0 to 100 and reports to the presenter, and
 * its secondary progress shows download. The error state is the visibility of unsupportedInfo,
 * which hasError reads to turn seeking off.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.schedule.MediaPlayCallback;
import app.schedule.MediaSeekListener;
import app.browse.BaseMediaPlayer;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.MediaUtils;

import java.util.Date;

public abstract class SimpleMediaPlayerView extends PreviewView implements BaseMediaPlayer.MediaPlayerView {

    public ImageButton btnPlayUnsupported;

    public ImageButton btnPlay;

    public ImageButton btnNext;

    public ImageButton btnPrevious;

    public TextView currentDurationLabel;

    public TextView remainingDurationLabel;

    public SeekBar volumeControl;

    public View seekbarView;

    public SeekBar progressBar;

    public TextView titleLabel;

    public TextView unsupportedInfo;

    public SimpleMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wall-clock milliseconds of the last ACTION_DOWN on a seek button, used to tell a tap from a
     * hold.
     */
    public long lastTouchTime;

    public SeekRunner seekBackRunner = new SeekRunner(false);
    public SeekRunner seekForwardRunner = new SeekRunner(true);
    public SeekBar.OnSeekBarChangeListener volumeChangeListener = new MediaSeekListener(this);

    /**
     * Each run performs one seek step in its direction and then calls repeat, so it keeps seeking
     * until kill is called.
     */
    class SeekRunner extends KillableRunnable {
        public boolean forward;

        public SeekRunner(boolean forward) {
            super(500);
            this.forward = forward;
        }

        @Override
        public void doWork() {
            if (forward) {
                ((BaseMediaPlayer) presenter).seekForward();
            } else {
                ((BaseMediaPlayer) presenter).seekBackward();
            }

            repeat();
        }
    }

    class PlayClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            ((BaseMediaPlayer) presenter).togglePlayPause();
        }
    }

    class NextClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            ((BaseMediaPlayer) presenter).playNext();
        }
    }

    class PreviousClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ((BaseMediaPlayer) presenter).playPrevious();
        }
    }

    public SimpleMediaPlayerView(Context context) {
        super(context);
    }

    public SimpleMediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        btnPlayUnsupported.setImageDrawable(MediaUtils.getBlueDrawable(R.drawable.img_question));
        // The presenter must implement OnSeekBarChangeListener, because it receives the user's
        // drags on the progress bar.
        progressBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) presenter);
        btnPlay.setOnClickListener(new PlayClickListener());
        btnNext.setOnClickListener(new NextClickListener());
        btnPrevious.setOnClickListener(new PreviousClickListener());
        // These touch listeners consume every event, so the click listeners above fire only
        // through performClick in onSeekTouch.
        btnPrevious.setOnTouchListener((v, event) -> onSeekTouch(v, event, seekBackRunner));
        btnNext.setOnTouchListener((v, event) -> onSeekTouch(v, event, seekForwardRunner));

        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public abstract void playMedia();

    public abstract void pauseMedia();

    @Override
    public void setPlayPauseControl(boolean playing) {
        // The button may not be bound yet, since ButterKnife runs only in onFinishInflate.
        if (btnPlay != null) {
            btnPlay.setImageResource(playing ? R.drawable.icon_dorvovex_247_start : R.drawable.icon_001_pause);
        }
    }

    @Override
    public void onCompleted() {
        // The work is posted through AppHolder.runOnUiThread, so the player may call these from
        // any thread.
        AppHolder.runOnUiThread(() -> {
            showOpenError();
        });
    }

    @Override
    public void onPrepared() {
        AppHolder.runOnUiThread(() -> {
            hideProgress();
        });
    }

    @Override
    public boolean isReady() {
        // progressBar is non-null only after ButterKnife binding.
        return progressBar != null;
    }

    @Override
    public void resetMovedToPreview() {
        super.resetMovedToPreview();

        requestFinish();

        AppAccessor.getApp().resumeDeviceSync();
    }

    @Override
    public void showBuffering() {
        // Buffering swaps the error controls back to the normal play button. Then it plays in
        // landscape and pauses in portrait.
        btnPlayUnsupported.setVisibility(View.INVISIBLE);
        btnPlay.setVisibility(View.VISIBLE);
        unsupportedInfo.setVisibility(View.GONE);
        if (isLandscape()) {
            playMedia();
        } else {
            pauseMedia();
        }
    }

    @Override
    public void setDurationLabel(Integer messageResId) {
        ((BaseActivity) getContext()).showDialog(messageResId);
    }

    @Override
    public void resetView() {
        String title = ((BaseMediaPlayer) presenter).getTitle();
        // Without a title from the presenter, the label, icon and progress are all left unchanged.
        if (title != null) {
            titleLabel.setText(title);

            btnPlay.setImageResource(R.drawable.icon_001_pause);
            progressBar.setProgress(0);
        }
    }

    @Override
    public void setTime(int valueproc, int current, int reverse) {
        // valueproc is a percentage on the 0 to 100 bar; current and reverse are milliseconds
        // formatted for the two labels.
        progressBar.setProgress(valueproc);
        currentDurationLabel.setText(com.weldenor.commonutilityjava.utils.BaseTextUtils.msToTimer(current));
        remainingDurationLabel.setText(com.weldenor.commonutilityjava.utils.BaseTextUtils.msToTimer(reverse));
    }

    @Override
    public void setVolume(final int value) {
        if (volumeControl != null) {
            volumeControl.setProgress(value);
        }
    }

    @Override
    public void showAudioUnsupported(String url, String mime) {
        BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(R.string.AudioUnsupportedTitle, R.string.AudioUnsupported,
                new MediaPlayCallback(this, url, mime),
                R.string.ContinueMuted,
                R.string.OpenFileWith));
    }

    @Override
    public void setDownloadProgress(int percentage) {
        progressBar.setSecondaryProgress(percentage);
    }

    public final void stopSeeking() {
        seekBackRunner.kill();
        seekForwardRunner.kill();
    }

    public boolean onSeekTouch(View view, MotionEvent event, SeekRunner runner) {
        // In the error state there is no seeking, and only the release is turned into a click.
        if (hasError()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchTime = (new Date()).getTime();
                startSeek(runner);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            // Cancel and outside end a hold the same way a release does. For example, a release
            // 300 ms after the press also counts as a click, while one at 800 ms only ends the
            // seek.
            case MotionEvent.ACTION_UP: {
                stopSeeking();

                // a short press acts as a click
                if ((new Date()).getTime() - lastTouchTime < 500) {
                    view.performClick();
                }
                break;
            }
        }

        return true;
    }

    public final void startSeek(SeekRunner runner) {
        // Both runners are stopped first, so only one direction seeks at a time.
        stopSeeking();
        runner.resetAndRun(500);
    }

    @Override
    public void setup(Bundle savedState) {
        super.setup(savedState);

        // busy is set after PreviewView's setup has run.
        busy = true;
    }

    @Override
    public boolean hasError() {
        return unsupportedInfo != null && unsupportedInfo.getVisibility() == VISIBLE;
    }

    @Override
    public void setErrorView(boolean unsupported) {
        btnPlayUnsupported.setVisibility(View.VISIBLE);
        btnPlay.setVisibility(View.INVISIBLE);

        unsupportedInfo.setVisibility(View.VISIBLE);

        if (unsupported) {
            unsupportedInfo.setText(R.string.FileUnsupported);
        } else {
            unsupportedInfo.setText(R.string.FileDownloadError);
        }

        // resetView restores the title, icon and progress for the current item after the error
        // text is set.
        resetView();
    }

    @Override
    public void prepareView() {
        // On the first call, max and progress are set before the listener is attached, so these
        // starting values do not reach MediaSeekListener.
        volumeControl.setMax(((BaseMediaPlayer) presenter).getMaxVolume());
        volumeControl.setProgress(((BaseMediaPlayer) presenter).getVolume());
        volumeControl.setOnSeekBarChangeListener(volumeChangeListener);
    }

    @Override
    public int getMediaPlayerProgress() {
        // A percentage on the 0 to 100 range set in onFinishInflate.
        return progressBar.getProgress();
    }

    @Override
    public void setPlaybackState(boolean playing, boolean buffering) {
    }
}
