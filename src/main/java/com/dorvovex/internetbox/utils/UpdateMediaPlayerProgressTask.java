/*
 * Polls a MediaPlayer on the UI thread and reports progress to a MediaPlayerContainer. doWork
 * reads position and duration only when the container asks for updates, and reschedules itself
 * through repeat while the player is playing, so polling stops once playback stops.
 */
package com.dorvovex.internetbox.utils;

import android.media.MediaPlayer;

import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public class UpdateMediaPlayerProgressTask extends KillableRunnableOnUI {

    public interface MediaPlayerContainer {
        boolean shouldUpdateProgress();
        void onProgressUpdated(int percentage, int mediaPosition, int remainingTime);
    }

    private MediaPlayer mediaPlayer;
    private MediaPlayerContainer container;

    public UpdateMediaPlayerProgressTask(MediaPlayer mediaPlayer, MediaPlayerContainer container) {
        super(100L);
        this.mediaPlayer = mediaPlayer;
        this.container = container;
    }

    @Override
    protected void doWork() {
        if (this.mediaPlayer != null) {
            if (container.shouldUpdateProgress()) {
                int duration = this.mediaPlayer.getDuration();
                int currentPosition = this.mediaPlayer.getCurrentPosition();
                int percentage = percentOf(currentPosition, duration);
                // The third value is position minus duration, so at 2500 of 10000 ms it is -7500.
                container.onProgressUpdated(percentage, currentPosition, currentPosition - duration);
            }
            if (this.mediaPlayer.isPlaying()) repeat();
        }
    }

    /**
     * Rounds to the nearest percent: 2500 of 10000 gives 25; a duration of zero or less gives 0.
     */
    private int percentOf(long value, long maxValue) {
        return maxValue > 0 ? Math.round((float)(value * 100L) / maxValue) : 0;
    }
}
