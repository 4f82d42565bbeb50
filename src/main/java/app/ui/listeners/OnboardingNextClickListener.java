/*
 * Forwards a click to the onboarding activity's next-step handler; the ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks, so doClick runs once per burst of
 * taps.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity_ViewBinding;

public class OnboardingNextClickListener extends DebouncingOnClickListener {
    public final OnboardingActivity_ViewBinding binding;
    public final OnboardingActivity activity;

    public OnboardingNextClickListener(OnboardingActivity_ViewBinding binding, OnboardingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only the activity is used; the view that was clicked is ignored.
     */
    @Override
    public void doClick(View view) {
        activity.onNextClicked();
    }
}
