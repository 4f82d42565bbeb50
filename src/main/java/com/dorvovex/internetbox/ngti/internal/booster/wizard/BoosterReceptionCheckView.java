/*
 * Reception check step of the booster wizard; it extends BoosterReceptionBaseView rather than
 * BaseNextView and builds its own action model. The ok action goes through onNextClicked to the
 * router's window preparation step. The dismiss action opens the cancel-installation confirmation,
 * and the cancel action calls executePending. When a removal is reported, onRemoved sends the user
 * to showTagged, all through the injected BoosterWizardRouter.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.wizard.BoosterWizardRouter;
import app.booster.wizard.WizardPreparation;

import javax.inject.Inject;

public class BoosterReceptionCheckView extends BoosterReceptionBaseView {

    @Inject
    public BoosterWizardRouter receptionChecker;

    @Inject
    public WizardPreparation statusChecker;

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.boosterReceptionCheckVCTitle));
        builder.action2Text(getString(R.string.Next));
        builder.okText("Next");
        builder.okListener(v -> onNextClicked());
        builder.subtitle(getString(R.string.Cancel));
        builder.contentDescription("Cancel");
        builder.dismissListener(v -> showConfirmationDialog("InternetBoosterInstallation/CancelInstallationConfirmation"));
        builder.cancelListener(v -> receptionChecker.executePending(getFragmentManager()));
        return builder.build();
    }

    public void onNextClicked() {
        receptionChecker.showWindowPrep(getFragmentManager());
    }

    /**
     * requestCode is not consulted, so every removal ends in showTagged.
     */
    @Override
    public void onRemoved(int requestCode) {
        receptionChecker.showTagged(getFragmentManager());
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/ReceptionCheck";
    }
}
