/*
 * Holds the system vibrator in a static field: init fetches it, and start and stop do nothing
 * until init has run.
 */
package app.main.core.ui;

import android.content.Context;
import android.os.Vibrator;

import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Vibrates while an incoming call rings: one second on, one second off, until stopped.
 */
public class VibrationHelper {
    public static final long[] RING_PATTERN = {0L, 1000L, 1000L};

    public static Vibrator vibrator;

    public static void init() {
        vibrator = (Vibrator) AppHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void start() {
        if (vibrator != null && vibrator.hasVibrator()) {
            // Repeat index 1 loops from the 1000 ms vibration and skips the zero delay, so the
            // on-off cycle runs until cancel.
            vibrator.vibrate(RING_PATTERN, 1);
        }
    }

    public static void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
