/*
 * Navigation for the booster wizard. Each show method adds a newly created fragment to the
 * R.id.parent container through the render's addFragmentIfAbsent. Each start method opens a
 * fragment class in a popup activity through PopupActivity. Most steps are added with a null tag.
 * The loading screen and the offline tips use BoosterLoadingCoordinator.className, which is the
 * only tag removeCurrentLoading pops, while removeCurrent pops everything. Because every call
 * builds a new instance, whether a repeated call adds a second copy is left to
 * addFragmentIfAbsent.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class BoosterWizardCoordinator extends Coordinator<PopRender> {

    public BoosterWizardCoordinator(PopRender render) {
        super(render);
    }

    /**
     * Adds a BoosterPreparationView under the loading tag, so removeCurrentLoading can remove it.
     * showPreparation adds the same view type without a tag.
     */
    public void showLoading(FragmentManager manager) {
        getRender().addFragmentIfAbsent(
                new BoosterPreparationView(),
                manager,
                R.id.parent,
                BoosterLoadingCoordinator.className);
    }

    public void showPreparation(FragmentManager manager) {
        getRender().addFragmentIfAbsent(
                new BoosterPreparationView(),
                manager,
                R.id.parent,
                null);
    }

    void showReceptionCheck(FragmentManager manager) {
        showFragment(manager, new BoosterReceptionCheckView());
    }

    void showWindowPrep(FragmentManager manager) {
        showFragment(manager, new BoosterWindowPrepView());
    }

    void showAttention(FragmentManager manager) {
        showFragment(manager, new BoosterAttentionView());
    }

    void showPositioning(FragmentManager manager) {
        showFragment(manager, new BoosterPositioningView());
    }

    void showOutsidePositioning(FragmentManager manager) {
        showFragment(manager, new BoosterOutsidePositioningView());
    }

    void showAntennaConn(FragmentManager manager) {
        showFragment(manager, new BoosterAntennaConnView());
    }

    void showIndoorPositioning(FragmentManager manager) {
        showFragment(manager, new BoosterIndoorPositioningView());
    }

    void showSwitchon(FragmentManager manager) {
        showFragment(manager, new BoosterSwitchonView());
    }

    void showDirectConnection(FragmentManager manager) {
        showFragment(manager, new BoosterDirectConnectionView());
    }

    void showConnectionType(FragmentManager manager) {
        showFragment(manager, new BoosterConnectionTypeView());
    }

    void showCableConn(FragmentManager manager) {
        showFragment(manager, new BoosterCableConnView());
    }

    void showSyraVan(FragmentManager manager) {
        showFragment(manager, new BoosterSyraVanView());
    }

    void showPairing(FragmentManager manager) {
        showFragment(manager, new BoosterPairingView());
    }

    void startSecurityInformation(Activity activity) {
        startActivity(activity, BoosterSecurityInformationView.class);
    }

    void startRepositioning(Activity activity) {
        startActivity(activity, BoosterRepositioningView.class);
    }

    void startPorts(Activity activity) {
        startActivity(activity, BoosterPortsView.class);
    }

    void startSecurityMechanism(Activity activity) {
        startActivity(activity, BoosterSecurityMechanismView.class);
    }

    public void startLedBehaviour(Activity activity) {
        startActivity(activity, BoosterLedBehaviourView.class);
    }

    public void startLedBehaviourAlt(Activity activity) {
        startActivity(activity, BoosterLedBehaviourView.class);
    }

    public void showMobileConnectionTips(FragmentManager manager) {
        getRender().addFragmentIfAbsent(
                new BoosterMobileConnectionTipsView(),
                manager,
                R.id.parent,
                null);
    }

    public void showLinkConnectionTips(FragmentManager manager) {
        getRender().addFragmentIfAbsent(
                new BoosterLinkConnectionTipsView(),
                manager,
                R.id.parent,
                null);
    }

    /**
     * Setting parent as target fragment with request code 0 lets the tips view address the
     * fragment that opened it. The loading tag means removeCurrentLoading also removes it.
     */
    public void showOfflineTips(FragmentManager manager, Fragment parent) {
        BoosterOfflineTipsView tips = new BoosterOfflineTipsView();
        tips.setTargetFragment(parent, 0);
        getRender().addFragmentIfAbsent(
                tips,
                manager,
                R.id.parent,
                BoosterLoadingCoordinator.className);
    }

    /**
     * Shared path for the package-private wizard steps. With a null tag, removeCurrentLoading does
     * not match these fragments, and only removeCurrent clears them.
     */
    private void showFragment(FragmentManager manager, Fragment view) {
        getRender().addFragmentIfAbsent(
                view,
                manager,
                R.id.parent,
                null);
    }

    /**
     * The class must be a Fragment subclass because PopupActivity hosts it inside a popup.
     */
    private void startActivity(Activity activity, Class<? extends Fragment> aClass) {
        PopupActivity.startPopup(activity, aClass);
    }

    /**
     * Pops the whole stack through the render, not just the topmost fragment.
     */
    public void removeCurrent(FragmentManager fragmentManager) {
        getRender().popAll(fragmentManager);
    }

    /**
     * Removes only the entry added under the loading tag and leaves the wizard steps in place.
     */
    public void removeCurrentLoading(FragmentManager supportFragmentManager) {
        getRender().popFragment(supportFragmentManager, BoosterLoadingCoordinator.className);
    }
}
