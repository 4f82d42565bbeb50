/*
 * Checks that acquiring the wake lock keeps work already queued on the app's handler. A runnable
 * is posted, acquireWakeLock is called, the main looper is drained, and the runnable must have
 * run.
 */
package com.dorvovex.internetbox;

import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternetBoxApplicationTest {

    @Test
    public void incomingCallWakeLockKeepsQueuedWork() {
        InternetBoxApplication app = new InternetBoxApplication();
        // The app is built with new rather than by the runner, so its wake lock is filled from the
        // runner's own PowerManager.
        app.wakeLock = ((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        // A one-element array lets the lambda set the flag, since it can only capture effectively
        // final locals.
        boolean[] ran = {false};
        // e.g. the admin login that runWithFallback posts on the shared handler
        app.handler.post(() -> ran[0] = true);

        app.acquireWakeLock();
        // Runs everything queued on the main looper, including the posted runnable, before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ran[0]);
    }
}
