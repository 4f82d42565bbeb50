/*
 * Signal strength tips screen with a title and a cancel action that calls the router's
 * executePending. It extends BaseView directly, so it has no wizard Cancel subtitle or
 * confirmation. It is reported as "InternetBoosterStatus/LTEConnectionQuality".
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

import javax.inject.Inject;

public class BoosterMobileConnectionTipsView extends BaseView {

    @Inject
    public BoosterWizardRouter navigator;

    @Override
    public String getScreenName() {
        return "InternetBoosterStatus/LTEConnectionQuality";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_mobile_connection_tips, container, false);
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleRes()));
        builder.cancelListener(v -> navigator.executePending(getFragmentManager()));
        return builder.build();
    }

    /**
     * buildModel calls this rather than using the resource id directly, so a subclass can swap the
     * title by overriding this method.
     */
    public int getTitleRes() {
        return R.string.signalStrengthTipsVCTitle;
    }
}
