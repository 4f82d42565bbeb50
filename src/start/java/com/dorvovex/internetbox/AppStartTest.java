package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start through the manifest's application and launcher, as AppStart runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsOnboarding() {
        assertTrue(AppStart.launch() instanceof OnboardingActivity);
    }

    @Test
    public void startAfterOnboardingAndLicenceShowsWelcome() {
        AppDataManager.getInstance().setOnboardingSeen(true);
        ((LicenseActivity) AppStart.launch()).acceptButton.performClick();

        assertTrue(AppStart.launch() instanceof WelcomeActivity);
    }

    @Test
    public void licenceOffersAcceptAndAcceptingMovesOn() {
        AppDataManager.getInstance().setOnboardingSeen(true);
        LicenseActivity licence = (LicenseActivity) AppStart.launch();
        assertEquals(View.VISIBLE, licence.acceptButton.getVisibility());

        licence.acceptButton.performClick();

        assertTrue(AppDataManager.getInstance().isLicenseAccepted());
        assertTrue(AppStart.follow(licence) instanceof WelcomeActivity);
    }

    @Test
    public void backOnLicenceLeavesTheApp() {
        AppDataManager.getInstance().setOnboardingSeen(true);
        Activity licence = AppStart.launch();

        licence.onBackPressed();

        assertTrue(licence.isFinishing());
    }
}
