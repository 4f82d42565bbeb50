package com.dorvovex.internetbox;

import android.content.Intent;
import android.view.View;

import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.data.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start through the manifest's application and launcher, as AppStart runs it. The application
 * initialises its stores once per process, so the starts follow each other in one process, as a
 * user's starts do while the app stays in memory.
 */
@RunWith(NewPhoneRunner.class)
public class AppStartTest {

    @Test
    public void startRoutesThroughOnboardingAndLicenceToWelcome() {
        // a first start shows the onboarding
        assertEquals(OnboardingActivity.class, AppStart.launch().getClass());

        // with the onboarding seen, the licence follows: its accept button shows and back leaves the app
        AppDataManager.getInstance().setOnboardingSeen(true);
        LicenseActivity licence = (LicenseActivity) AppStart.launch();
        assertEquals(View.VISIBLE, licence.acceptButton.getVisibility());
        licence.onBackPressed();
        assertTrue(shadowOf(licence).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // accepting moves on to Welcome, where later starts go at once
        licence = (LicenseActivity) AppStart.launch();
        AppStart.tap(licence.acceptButton);
        assertTrue(AppDataManager.getInstance().isLicenseAccepted());
        assertEquals(WelcomeActivity.class, AppStart.follow(licence).getClass());
        assertEquals(WelcomeActivity.class, AppStart.launch().getClass());
    }
}
