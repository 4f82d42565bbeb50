/*
 * Click handler for the onboarding skip button, which passes the tap to
 * OnboardingView.onClickedButtonSkip. The Butter Knife debouncing base class drops quick repeat
 * clicks before doClick runs.
 */
package app.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView_ViewBinding;

public class OnboardingSkipClickListener extends DebouncingOnClickListener {

    public final OnboardingView_ViewBinding binding;
    public final OnboardingView onboardingView;

    public OnboardingSkipClickListener(OnboardingView_ViewBinding binding, OnboardingView onboardingView) {
        this.binding = binding;
        this.onboardingView = onboardingView;
    }

    @Override
    public void doClick(View view) {
        onboardingView.onClickedButtonSkip();
    }
}
