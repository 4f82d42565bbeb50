/*
 * Swaps screens inside the installation wizard while an animation runs. The incoming view is made
 * visible when the animation starts. When it ends, the previous screen is removed from the
 * wizard's container and the incoming view becomes the wizard's current one.
 */
package app.ui.welcome;

import android.view.View;
import android.view.animation.Animation;

import com.dorvovex.internetbox.views.welcome.BaseWelcomeScreenView;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

public class ScreenAnimationListener implements Animation.AnimationListener {

    public final WelcomeIBInstallationWizard wizard;
    public final BaseWelcomeScreenView view;

    public ScreenAnimationListener(WelcomeIBInstallationWizard wizard, BaseWelcomeScreenView view) {
        this.wizard = wizard;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal is skipped while no screen is current yet.
        if(wizard.currentView != null) {
            wizard.baseScreenContainer.removeView(wizard.currentView);
        }
        // This assignment comes after the removal; reversing the order would remove the incoming
        // view instead of the old one.
        wizard.currentView = view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
