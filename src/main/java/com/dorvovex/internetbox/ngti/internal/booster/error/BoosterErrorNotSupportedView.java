/*
 * Fills the base error screen with Internet Booster not-supported content: the booster title, a
 * headline, a description, and a close action for back and the secondary button. The retry slot is
 * reused to open an availability-check page. The settings listener and the settings text are both
 * returned as null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;

import app.booster.error.BoosterErrorViewModel;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorNotSupportedView extends BaseErrorView {

    @Inject
    @Named("not_supported")
    public BoosterErrorViewModel notSupportedHandler;

    @Override
    public String getScreenName() {
        return "InternetBoosterErrorNotSupported";
    }

    @Override
    public boolean handleBackPress() {
        closeScreen();

        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.InternetBoosterTitle;
    }

    @Override
    public int getHeadlineRes() {
        return R.string.txtLblIBNotSupported;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.txtIBNotSupported;
    }

    @Override
    public View.OnClickListener getSecondaryClickListener() {
        return (v) -> closeScreen();
    }

    /**
     * Tapping opens the availability-check URL read from string resources. Nothing is retried.
     */
    @Override
    public View.OnClickListener getRetryClickListener() {
        return (v) -> openUrl(getString(R.string.urlCheckIBAvailability));
    }

    @Override
    public int getRetryButtonTextRes() {
        return R.string.txtLblCheckAvailability;
    }

    /**
     * The tracking tag matches the button's check-availability role, not a retry.
     */
    @Override
    public String getRetryTrackingTag() {
        return "CheckAvailability";
    }

    /**
     * Returns null here and in getSettingsButtonText, so the settings button gets neither a
     * listener nor text.
     */
    @Override
    public View.OnClickListener getSettingsClickListener() {
        return null;
    }

    @Override
    public String getSettingsButtonText() {
        return null;
    }
}
