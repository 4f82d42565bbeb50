/*
 * Checks that DialogProgressHelper reports no progress when its dialog is dismissed straight after
 * being shown. The App's Android injector gives each BaseDialogFragment an AnalyticsReporter, so
 * dialogs can be created without the app's dependency graph. The test then lets real time pass
 * while draining the main looper, giving any running timer the chance to report.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsReporter;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialogProgressHelperTest.App.class)
public class DialogProgressHelperTest {

    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The cast expects every injected instance to be a BaseDialogFragment, so injecting
            // anything else throws a ClassCastException.
            return instance -> ((BaseDialogFragment) instance).analyticsTracker = new AnalyticsReporter();
        }
    }

    @Test
    public void dismissRightAfterShowStopsTheTimer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> progress = new ArrayList<>();
        DialogProgressHelper helper = new DialogProgressHelper(new DialogProgressHelper.DialogProgressHelperListener() {
            @Override
            public void onProgress(int dialogId, int value, boolean reachedLimit) {
                progress.add(value);
            }

            @Override
            public void onFinished(int dialogId) {
            }
        }, activity.getSupportFragmentManager(), 100, 80, "tag_dialog", 1);

        helper.show("Pairing", "Pairing/InProgress");
        // The dialog's transaction is still pending, so no dialog is found under the tag yet.
        helper.dismissDialog();
        // Ten rounds of a 50 ms real sleep, each followed by running the main looper's queued
        // tasks, give a timer about half a second to post progress.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Not a single progress value may have reached the listener.
        assertEquals(new ArrayList<Integer>(), progress);
    }
}
