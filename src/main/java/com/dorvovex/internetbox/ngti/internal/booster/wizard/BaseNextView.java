/*
 * Gives a wizard step a single forward button. The builder takes the subclass's title, a localized
 * Next label as action2Text, getNextLabel as okText, and an ok listener that calls onNextClicked.
 * Each step therefore only supplies its title and its next destination.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

import app.symevan.internal.ActionButtonConfig;

public abstract class BaseNextView extends BaseBoosterWizardView {

    @Override
    public ActionButtonConfig.ActionButtonConfigBuilder createBuilder() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleRes()));
        builder.action2Text(getString(R.string.Next));
        builder.okText(getNextLabel());
        builder.okListener(v -> onNextClicked());
        return builder;
    }

    /**
     * Overridable. The default "Next" is the value passed to okText.
     */
    public String getNextLabel() {
        return "Next";
    }

    public abstract int getTitleRes();

    public abstract void onNextClicked();
}
