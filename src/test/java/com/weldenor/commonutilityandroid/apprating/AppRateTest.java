/*
 * Checks when AppRate reports the rating prompt as due. It uses a BaseDataManager over a private
 * test preference file, installed as the shared instance. The launch count comes from monitor
 * calls. The install and remind dates are set directly to move them into the past instead of
 * waiting.
 */
package com.weldenor.commonutilityandroid.apprating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRateTest {

    @Test
    public void promptIsDueAfterTenLaunchesAndTenDaysThenOnlyADayAfterTheLastOne() {
        BaseDataManager data = new BaseDataManager(
                RuntimeEnvironment.getApplication().getSharedPreferences("app_rate_test", Context.MODE_PRIVATE), null);
        BaseDataManager.instance = data;
        long now = new Date().getTime();

        // Ten monitor calls reach the launch count, but the install date is not yet far enough
        // back, so the prompt is not due.
        for (int i = 0; i < 10; i++) {
            AppRate.getInstance().monitor();
        }
        assertFalse(AppRate.isMeetingConditionsForShowinAppRate());

        // An install date eleven days back passes the ten-day wait.
        data.setAppRateInstallDate(now - 11 * AppRate.DAY_MILLIS);
        assertTrue(AppRate.isMeetingConditionsForShowinAppRate());

        // Once the prompt is marked as shown, the remind date decides, and the prompt is no longer
        // due.
        AppRate.setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed();
        assertFalse(AppRate.isMeetingConditionsForShowinAppRate());

        // A remind date two days back passes the one-day wait.
        data.setAppRateRemindDate(now - 2 * AppRate.DAY_MILLIS);
        assertTrue(AppRate.isMeetingConditionsForShowinAppRate());
    }
}
