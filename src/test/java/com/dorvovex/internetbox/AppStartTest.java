package com.dorvovex.internetbox;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.data.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start through the manifest's application and launcher, as AppStart runs it. The application
 * initialises its stores once per process, so the starts follow each other in one process, as a
 * user's starts do while the app stays in memory.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startRoutesThroughOnboardingAndLicenceToWelcome() throws Exception {
        // a first start shows the onboarding: its first page's title, description and Next, each laid out and
        // its fade run to the end (a fade left on a view draws it transparent)
        Activity onboarding = AppStart.launch();
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        AppStart.screenshot(onboarding, new File("target/onboarding.png"));
        for (int id : new int[] {R.id.onboarding_title, R.id.onboarding_description, R.id.onboarding_next}) {
            TextView text = onboarding.findViewById(id);
            assertTrue(text.isShown() && text.getText().length() > 0 && text.getHeight() > 0 && text.getAnimation() == null);
        }

        // with the onboarding seen, the licence follows: its accept button shows and back leaves the app
        AppDataManager.getInstance().setOnboardingSeen(true);
        LicenseActivity licence = (LicenseActivity) AppStart.launch();
        assertEquals(View.VISIBLE, licence.acceptButton.getVisibility());
        licence.onBackPressed();
        assertTrue(shadowOf(licence).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // the phone destroys the closed licence: the app holds it no more as its current screen
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(licence);
        host.callActivityOnStop(licence);
        host.callActivityOnDestroy(licence);
        assertNull(((InternetBoxApplication) licence.getApplication()).getCurrentContext());

        // accepting moves on to Welcome, where later starts go at once
        licence = (LicenseActivity) AppStart.launch();
        AppStart.tap(licence.acceptButton);
        assertTrue(AppDataManager.getInstance().isLicenseAccepted());
        assertEquals(WelcomeActivity.class, AppStart.follow(licence).getClass());
        assertEquals(WelcomeActivity.class, AppStart.launch().getClass());
    }
}
