/*
 * Fills the base error screen with Internet Booster service-unavailable content: the booster
 * title, a headline, a description, and a close action for back and the secondary button. The
 * retry slot opens the support page. The settings slot opens the booster LED behaviour popup
 * through the injected LedPresenter, and each button reports its own tracking tag.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;

import app.booster.error.BoosterErrorViewModel;
import app.led.popup.LedPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorServiceUnavailableView extends BaseErrorView {

    @Inject
    @Named("service_unavailable")
    public BoosterErrorViewModel serviceUnavailableHandler;

    /**
     * The settings listener uses this presenter, so it must be injected before that button is
     * tapped.
     */
    @Inject
    public LedPresenter ledBehaviourNavigator;

    @Override
    public String getScreenName() {
        return "InternetBoosterErrorServiceUnavailable";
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
        return R.string.txtIBServiceUnavailableTitle;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.txtIBServiceUnavailable;
    }

    @Override
    public View.OnClickListener getSecondaryClickListener() {
        return (v) -> closeScreen();
    }

    /**
     * The primary button opens the support URL from string resources instead of retrying.
     */
    @Override
    public View.OnClickListener getRetryClickListener() {
        return (v) -> openUrl(getString(R.string.urlDorvovexSupport));
    }

    @Override
    public int getRetryButtonTextRes() {
        return R.string.txtLblDorvovexSupport;
    }

    @Override
    public String getRetryTrackingTag() {
        return "DorvovexSupport";
    }

    /**
     * getActivity() is read when the button is tapped, so the popup opens against the activity
     * hosting the fragment at that moment.
     */
    @Override
    public View.OnClickListener getSettingsClickListener() {
        return (v) -> ledBehaviourNavigator.showBoosterLedPopup(getActivity());
    }

    @Override
    public String getSettingsButtonText() {
        return getString(R.string.boosterStatusLEDBehaviourBtnTitle);
    }

    /**
     * The tracking tag names the LED behaviour action that the settings button performs.
     */
    @Override
    public String getSettingsTrackingTag() {
        return "LedBehaviour";
    }
}
