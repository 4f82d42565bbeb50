package nl.symevan.homengti.internal.booster.wizard;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

/**
 * Navigation for the booster installation wizard. Steps replace the fragment in R.id.parent
 * through the PopRender; info screens open as separate popup activities.
 */
public class BoosterWizardCoordinator extends Coordinator<PopRender> {

    public BoosterWizardCoordinator(PopRender render) {
        super(render);
    }

    /** Shows the preparation screen. */
    public void showPreparationWithLoading(FragmentManager fragmentManager) {
        // Unlike showPreparation, this passes BoosterLoadingCoordinator.className, the same name
        // showPopupWithLoading pops with.
        getRender().showFragment(
                new BoosterPreparationView(),
                fragmentManager,
                R.id.parent,
                BoosterLoadingCoordinator.className
        );
    }

    /**
     * Shows the preparation screen.
     */
    public void showPreparation(FragmentManager fragmentManager) {
        // Passes null where showPreparationWithLoading passes the loading name.
        getRender().showFragment(
                new BoosterPreparationView(),
                fragmentManager,
                R.id.parent,
                null
        );
    }

    /** Shows the reception check screen. */
    void showReceptionCheck(FragmentManager fragmentManager) {
        // Step methods are package-private, so only views in this package can move the wizard
        // between steps.
        showFragment(fragmentManager, new BoosterReceptionCheckView());
    }

    /** Shows the Window Preparation screen of the booster installation wizard. */
    void showWindowPrep(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterWindowPrepView());
    }

    /** Shows the Attention screen of the booster installation wizard. */
    void showAttention(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterAttentionView());
    }

    /** Shows the Positioning screen of the booster installation wizard. */
    void showPositioning(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterPositioningView());
    }

    /** Shows the Outside Positioning screen of the booster installation wizard. */
    void showOutsidePositioning(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterOutsidePositioningView());
    }

    /** Shows the Antenna Connection screen of the booster installation wizard. */
    void showAntennaConnection(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterAntennaConnView());
    }

    /** Shows the Indoor Positioning screen of the booster installation wizard. */
    void showIndoorPositioning(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterIndoorPositioningView());
    }

    /** Shows the Switch On screen of the booster installation wizard. */
    void showSwitchOn(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterSwitchonView());
    }

    /** Shows the Direct Connection screen of the booster installation wizard. */
    void showDirectConnection(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterDirectConnectionView());
    }

    /** Shows the Connection Type screen. */
    void showConnectionType(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterConnectionTypeView());
    }

    /** Shows the Cable Connection screen. */
    void showCableConnection(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterCableConnView());
    }

    /** Shows the Installation Complete screen. */
    void showSyraVan(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterSyraVanView());
    }

    /** Shows the pairing screen. */
    void showPairing(FragmentManager fragmentManager) {
        showFragment(fragmentManager, new BoosterPairingView());
    }

    /** Shows the security information popup. */
    void showSecurityInformationActivity(Activity activity) {
        // Popups start a PopupActivity and never touch the wizard's fragment manager.
        launchPopup(activity, BoosterSecurityInformationView.class);
    }

    /** Shows the repositioning popup. */
    void showRepositioningActivity(Activity activity) {
        launchPopup(activity, BoosterRepositioningView.class);
    }

    /** Shows the ports popup. */
    void showPortsActivity(Activity activity) {
        launchPopup(activity, BoosterPortsView.class);
    }

    /** Shows the security mechanism popup. */
    void showSecurityMechanismActivity(Activity activity) {
        launchPopup(activity, BoosterSecurityMechanismView.class);
    }

    /** Shows the LED behaviour popup. */
    public void showLedBehaviourActivity(Activity activity) {
        launchPopup(activity, BoosterLedBehaviourView.class);
    }

    /** Shows the LED behaviour popup. */
    public void showLedBehaviourScreen(Activity activity) {
        // Opens the same popup as showLedBehaviourActivity; both stay public for callers outside
        // this package.
        launchPopup(activity, BoosterLedBehaviourView.class);
    }

    /** Shows the tips for the mobile connection. */
    public void showMobileConnectionTips(FragmentManager fragmentManager) {
        // Tips screens are public, unlike the steps, and record no name, as showPreparation does.
        getRender().showFragment(
                new BoosterMobileConnectionTipsView(),
                fragmentManager,
                R.id.parent,
                null
        );
    }

    /** Shows the tips for the link connection. */
    public void showLinkConnectionTips(FragmentManager fragmentManager) {
        getRender().showFragment(
                new BoosterLinkConnectionTipsView(),
                fragmentManager,
                R.id.parent,
                null
        );
    }

    /** Shows the offline tips, with the given fragment as target. */
    public void showOfflineTips(FragmentManager fragmentManager, Fragment targetFragment) {
        BoosterOfflineTipsView view = new BoosterOfflineTipsView();
        // The caller fragment is attached as target, with request code 0, before the view is
        // shown.
        view.setTargetFragment(targetFragment, 0);

        // Shown with the loading name, so showPopupWithLoading can pop back to this screen too.
        getRender().showFragment(
                view,
                fragmentManager,
                R.id.parent,
                BoosterLoadingCoordinator.className
        );
    }

    /**
     * Shows the given screen as a fragment.
     */
    private void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Every plain step uses R.id.parent and no name.
        getRender().showFragment(fragment, fragmentManager, R.id.parent, null);
    }

    /**
     * Shows the given screen as an activity. Please also see {@link PopupActivity}.
     */
    private void launchPopup(Activity activity, Class<? extends Fragment> fragmentClass) {
        // Only the class is passed; no fragment instance is created here.
        PopupActivity.startPopup(activity, fragmentClass);
    }

    public void showPopup(FragmentManager fragmentManager) {
        // Adds no fragment; only asks the render to execute pending work on the given manager.
        getRender().executePending(fragmentManager);
    }

    public void showPopupWithLoading(FragmentManager fragmentManager) {
        // Pops using BoosterLoadingCoordinator.className, the name given by
        // showPreparationWithLoading and showOfflineTips.
        getRender().popFragment(fragmentManager, BoosterLoadingCoordinator.className);
    }
}
