package com.dorvovex.internetbox.widget.scenes;

import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.Context;

import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenesWidgetProviderTest {

    @Test
    public void otherAppsCannotSendTheWidgetsTileClicks() throws Exception {
        // A tile's click runs a scene or switches a device: only the app's own click template (and
        // the system's widget updates) may reach the providers.
        Context app = RuntimeEnvironment.getApplication();
        for (Class<?> provider : new Class<?>[] {ScenesWidgetProvider.class, CustomAppWidgetProvider.class}) {
            assertFalse(app.getPackageManager().getReceiverInfo(new ComponentName(app, provider), 0).exported);
        }
    }
}
