/*
 * Waits for the next global layout of the parent group. It then starts the onboarding content
 * animation with the title from the given string resource and the given message text.
 */
package app.onboarding;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class OnboardingTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OnboardingView onboardingView;
    public final ViewGroup parentGroup;
    public final int resourceId;
    public final String messageText;

    public OnboardingTextLayoutListener(OnboardingView onboardingView, ViewGroup parentGroup, int resourceId, String messageText) {
        this.onboardingView = onboardingView;
        this.parentGroup = parentGroup;
        this.resourceId = resourceId;
        this.messageText = messageText;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this fire once; if it stayed attached, every later layout
        // pass would restart the animation.
        parentGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        OnboardingView.startContentAnimation(onboardingView, AppHolder.getString(resourceId), messageText);
    }
}
