/*
 * Countdown for the installation wizard that pushes the remaining time, in whole seconds, into the
 * wizard's counter view on each tick.
 */
package app.ui.welcome;

import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

public class InstallationCountdownTimer extends WelcomeIBInstallationWizard.CounterTimer  {

    public final WelcomeIBInstallationWizard wizard;

    public InstallationCountdownTimer(WelcomeIBInstallationWizard wizard, long millisInFuture, long countDownInterval) {
        // The superclass is an inner class of the wizard, so it is constructed against the wizard
        // instance with wizard.super.
        wizard.super(millisInFuture, countDownInterval);
        this.wizard = wizard;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left gives 4.
        remainingMillis = millisUntilFinished / 1000;
        // The counter view may be absent; the value is still stored.
        if (counterView != null) {
            counterView.setTime(remainingMillis);
        }
    }
}
