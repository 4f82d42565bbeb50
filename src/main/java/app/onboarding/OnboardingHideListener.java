package app.onboarding;

import android.animation.Animator;

import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

public class OnboardingHideListener implements Animator.AnimatorListener {
    public final OnboardingView onboardingView;

    public OnboardingHideListener(OnboardingView onboardingView) {
        this.onboardingView = onboardingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    // The slide-out has finished: the view's listener hears that the onboarding is over.
    @Override
    public void onAnimationEnd(Animator animation) {
        OnboardingView.dispatchFinished(this.onboardingView);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
