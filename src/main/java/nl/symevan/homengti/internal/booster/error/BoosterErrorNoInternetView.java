/*
 * Booster no-internet error screen built on ErrorNoInternetView. Its hooks supply the title
 * resource, a close listener, a listener that hands control to the parent BoosterLoadingView, and
 * the analytics state name.
 */
package nl.symevan.homengti.internal.booster.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;

public class BoosterErrorNoInternetView extends ErrorNoInternetView{

    @Inject
    @Named("no_internet")
    BoosterErrorPresenter presenter;

    @Override
    protected int isContentScrollable() {
        return R.string.booster_main_title;
    }

    private void navigateBack(View view){
        closeScreen();
    }

    @Override
    protected View.OnClickListener scheduleSeparatorUpdate() {
        return this::navigateBack;
    }

    @Override
    public boolean consumeBack() {
        closeScreen();
        return true;
    }

    private void openNetworkSettings(View view) {
        // The parent fragment must be a BoosterLoadingView, or the cast throws ClassCastException;
        // a null parent throws NullPointerException on the call.
        BoosterLoadingView loadingView = (BoosterLoadingView) getParentFragment();
        loadingView.scheduleSeparatorUpdate();
    }

    @Override
    protected View.OnClickListener updateSeparatorVisibility() {
        return this::openNetworkSettings;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterErrorNoInternet";
    }
}
