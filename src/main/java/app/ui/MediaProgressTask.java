package app.ui;

import android.media.MediaPlayer;

import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

/**
 * {@link com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI} which calculates media progress
 * periodically and informs a listener
 */
public class MediaProgressTask extends KillableRunnableOnUI {

    /**
     * listener which receives progress updates
     */
    public interface ProgressListener {

        /**
         * Notify that progress has changes
         * @param progress current progress in %
         * @param positionMs current position in ms
         * @param remainingMs current position minus duration in ms
         */
        void onProgress(final int progress, final int positionMs, final int remainingMs);

        /**
         * check if listener is still active in its lifecycle
         * @return true if still active
         */
        boolean isActive();
    }

    public ProgressListener listener;
    public MediaPlayer mp;

    /**
     * get progress of current position in relation to max position in %
     *
     * @param current current position
     * @param max max position
     * @return current progress in [0, 100]
     */
    public final int percent(long current, long max) {
        // The multiplication is done in long before dividing, and the result is rounded: 1500 of
        // 6000 gives 25. A max of 0 or less gives 0.
        return max > 0 ? Math.round((float) (current * 100L) / max) : 0;
    }

    /**
     * create new {@link MediaProgressTask}
     *
     * @param mp the {@link MediaPlayer}
     * @param listener  {@link ProgressListener} to listen to updates
     */
    public MediaProgressTask(final MediaPlayer mp, ProgressListener listener) {
        super(100);
        this.mp = mp;
        this.listener = listener;
    }

    @Override
    public void doWork() {
        if( mp != null ) {
            // Progress is only reported while the listener says it is active. The repeat decision
            // below is made regardless.
            if (listener.isActive()) {
                final int max = mp.getDuration();
                final int pos = mp.getCurrentPosition();
                // remainingMs is the position minus the duration, so it is zero or negative while
                // playing.
                listener.onProgress(percent(pos, max), pos, pos-max);
            }
            // No further repeat is requested once the player stops playing, for example when
            // paused or finished.
            if (mp.isPlaying())
                repeat();
        }
    }
}
