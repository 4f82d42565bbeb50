package com.dorvovex.internetbox.activities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WLANScheduleActivityTest {

    @Test
    public void firstFailedLoadShowsErrorWithoutCrash() {
        // the box did not answer the first schedule request, so no state was ever loaded
        WLANScheduleActivity activity = Robolectric.buildActivity(WLANScheduleActivity.class).get();
        activity.onLoadError(new java.io.IOException("box unreachable"));
    }
}
