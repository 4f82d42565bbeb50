/*
 * Final step of the installation. It overrides buildModel to use only a title and a Done button
 * that calls showTagged, so the base class's Cancel subtitle, confirmation and cancel action are
 * not added. Its link records an event and opens LED behaviour, and every back press returns true.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

import app.symevan.internal.ActionButtonConfig;
import app.booster.wizard.BoosterWizardRouter;

import javax.inject.Inject;

public class BoosterSyraVanView extends BaseBoosterWizardView {

    /**
     * A second BoosterWizardRouter field, separate from the inherited navigator. The Done and LED
     * actions of this class go through it.
     */
    @Inject
    public BoosterWizardRouter completionNavigator;

    public View linkBehaviour;

    @Override
    public ActionButtonConfig buildModel() {
        // createBuilder is used only here, because the base buildModel that would otherwise call
        // it is overridden.
        ActionButtonConfig.ActionButtonConfigBuilder builder = createBuilder();
        builder.action2Text(getString(R.string.txtDone));
        builder.okText("Done");
        builder.okListener(v -> completionNavigator.showTagged(getFragmentManager()));
        return builder.build();
    }

    @Override
    public ActionButtonConfig.ActionButtonConfigBuilder createBuilder() {
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.boosterSyraVanVCTitle));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(v -> {
            recordEvent("LedBehaviour");
            completionNavigator.openLedBehaviour(getActivity());
        });
    }

    @Override
    public boolean handleBackPress() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/SyraVan";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_installation_complete;
    }
}
