/*
 * Checks that the search-failure wizard animation resolves to the tower-not-found intro and loop
 * files under icons/wizard, one file per animation phase.
 */
package app.home.icons;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OnboardingAnimationsTest {

    @Test
    public void searchFailureAnimationNamesTheTowerNotFoundFiles() {
        assertEquals("icons/wizard/tower-not-found-intro.json", OnboardingAnimations.wizardAnimationPath(
                OnboardingAnimations.AnimationAsset.search_device_fail, OnboardingAnimations.AnimationPhase.INTRO));
        assertEquals("icons/wizard/tower-not-found-loop.json", OnboardingAnimations.wizardAnimationPath(
                OnboardingAnimations.AnimationAsset.search_device_fail, OnboardingAnimations.AnimationPhase.LOOP));
    }
}
