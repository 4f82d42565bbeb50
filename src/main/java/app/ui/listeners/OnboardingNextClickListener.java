package app.ui.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity_ViewBinding;

/**
 * Forwards any click to the onboarding activity's next-step handler; the clicked view is ignored.
 */
public class OnboardingNextClickListener extends b_2 {
    public final OnboardingActivity_ViewBinding binding;
    public final OnboardingActivity activity;

    public OnboardingNextClickListener(OnboardingActivity_ViewBinding binding, OnboardingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onNextClicked();
    }
}
