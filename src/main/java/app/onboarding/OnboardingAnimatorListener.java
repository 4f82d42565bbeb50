/*
 * Prepares the onboarding panel when its entrance animation starts. The panel is pushed down by
 * its own height, and the title and message labels get the new text. The end, cancel and repeat
 * callbacks do nothing.
 */
package app.onboarding;

import android.animation.Animator;
import android.view.ViewGroup;

import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

import org.apache.commons.lang3.StringUtils;

public class OnboardingAnimatorListener implements Animator.AnimatorListener {
    public final OnboardingView onboardingView;
    public final String title;
    public final String message;

    public OnboardingAnimatorListener(OnboardingView onboardingView, String title, String message) {
        this.onboardingView = onboardingView;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewGroup byvOnboardingContainer = this.onboardingView;
        // Offsetting by getHeight puts the panel fully below its resting place; a height of 0
        // before layout leaves it where it is.
        byvOnboardingContainer.setTranslationY(byvOnboardingContainer.getHeight());

        // Text is set only when StringUtils.isEmpty returns false for it; otherwise the label keeps its current
        // text.
        if (!StringUtils.isEmpty((CharSequence) title)) {
            this.onboardingView.tvTitle.setText(title);
        }

        if (!StringUtils.isEmpty((CharSequence) message)) {
            this.onboardingView.tvMessage.setText(message);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
