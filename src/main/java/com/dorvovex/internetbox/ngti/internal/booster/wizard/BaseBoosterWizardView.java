/*
 * Shared base for booster wizard steps. buildModel starts from the subclass's createBuilder, then
 * adds a Cancel subtitle whose dismiss action opens the cancel-installation confirmation, and a
 * cancel action that calls the router's executePending. onCreateView inflates whatever getLayoutId
 * returns. onRemoved ignores its request code and always routes to showTagged.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.wizard.BoosterWizardRouter;
import app.booster.wizard.WizardPreparation;

import javax.inject.Inject;

public abstract class BaseBoosterWizardView extends BaseView {

    @Inject
    public BoosterWizardRouter navigator;
    @Inject
    public WizardPreparation installer;

    @Override
    public void onRemoved(int requestCode) {
        navigator.showTagged(getFragmentManager());
    }

    @Override
    public ActionButtonConfig buildModel() {
        // The subclass's title and buttons come first; the cancel subtitle, content description
        // and both listeners are then applied to the same builder for every subclass that does not
        // override buildModel.
        ActionButtonConfig.ActionButtonConfigBuilder builder = createBuilder();
        builder.subtitle(getString(R.string.Cancel));
        builder.contentDescription("Cancel");
        builder.dismissListener(v -> showConfirmationDialog("InternetBoosterInstallation/CancelInstallationConfirmation"));
        builder.cancelListener(v -> navigator.executePending(getFragmentManager()));
        return builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract ActionButtonConfig.ActionButtonConfigBuilder createBuilder();

    public abstract int getLayoutId();
}
