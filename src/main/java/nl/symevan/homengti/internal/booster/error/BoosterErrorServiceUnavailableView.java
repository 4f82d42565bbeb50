/*
 * Booster error screen that BoosterErrorCoordinator shows for every status other than not
 * supported, built on BaseErrorView. It gives title, description and button text resources, a
 * primary listener that opens a support URL, a close listener, back handling and the analytics
 * state name.
 */
package nl.symevan.homengti.internal.booster.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.BaseErrorView;

public class BoosterErrorServiceUnavailableView extends BaseErrorView {

    @Inject
    @Named("service_unavailable")
    BoosterErrorPresenter presenter;

    @Override
    protected int getButtonTextRes() {
        return R.string.booster_unavailable_ok_button;
    }

    @Override
    protected int getTitleRes() {
        return R.string.booster_unavailable_title;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.booster_unavailable_desc;
    }

    private void onOpenUrlClick(View view) {
        // The support URL is read from a string resource each time the button is clicked.
        openUrl(getString(R.string.booster_url_dorvovex_support));
    }

    @Override
    protected View.OnClickListener updateSeparatorVisibility() {
        return this::onOpenUrlClick;
    }

    private void onCloseClick(View view) {
        closeScreen();
    }

    @Override
    protected View.OnClickListener scheduleSeparatorUpdate() {
        return this::onCloseClick;
    }

    @Override
    protected int isContentScrollable() {
        return R.string.booster_main_title;
    }

    @Override
    public boolean consumeBack() {
        // Back closes the screen just like the close button, and returning true reports the press
        // as consumed.
        closeScreen();
        return true;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterErrorServiceUnavailable";
    }

    @Override
    protected String getSecondaryButtonText() {
        return null;
    }

    @Override
    protected String getSecondaryButtonTag() {
        // The secondary button has null text but still carries a tag, the same pattern the
        // not-supported screen uses.
        return "ExampleTelcoSupport";
    }

    @Override
    protected View.OnClickListener getTertiaryButtonListener() {
        return null;
    }
}
