/*
 * Lookup table that maps OnboardingActivity.Page ordinals to switch case numbers: Smarten is 1,
 * Welcome is 2 and Connect is 3. Pages not listed stay 0. Each assignment is guarded, so a missing
 * constant does not stop the rest from being filled.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.OnboardingActivity;

/**
 * Ordinal lookup table for switches over OnboardingActivity.Page
 */
public class OnboardingStepSwitchMap {
    public static final int[] ONBOARDING_PAGE = new int[OnboardingActivity.Page.values().length];

    static {
        try {
            ONBOARDING_PAGE[OnboardingActivity.Page.Smarten.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ONBOARDING_PAGE[OnboardingActivity.Page.Welcome.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ONBOARDING_PAGE[OnboardingActivity.Page.Connect.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
