/*
 * Shows the Internet Booster version of the no-internet error screen. It keeps the inherited error
 * layout, uses the booster title, closes on back or the secondary button, and passes retry to the
 * hosting loading screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;

import app.booster.error.BoosterErrorViewModel;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("no_internet")
    public BoosterErrorViewModel noInternetHandler;

    @Override
    public String getScreenName() {
        return "InternetBoosterErrorNoInternet";
    }

    /**
     * Closes the screen and returns true, reporting the back press as handled.
     */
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
    public View.OnClickListener getSecondaryClickListener() {
        return (v) -> closeScreen();
    }

    /**
     * Retry goes to the parent fragment, so this screen must be a child of a BoosterLoadingView.
     * With any other parent the cast fails when the button is tapped.
     */
    @Override
    public View.OnClickListener getRetryClickListener() {
        return (v) -> ((BoosterLoadingView) getParentFragment()).onRetry();
    }
}
