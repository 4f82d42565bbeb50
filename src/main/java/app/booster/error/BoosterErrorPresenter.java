/*
 * Picks a booster error screen and shows it by adding the error fragment into
 * R.id.loading_container of the given FragmentManager, using the FragmentAdder held by the Holder
 * base class. Both methods add fragments the same way, so only the chosen fragment differs.
 */
package app.booster.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;

import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;
import app.symevan.internal.Holder;

public class BoosterErrorPresenter extends Holder<FragmentAdder> {

    public final LedPresenter ledPresenter;

    public BoosterErrorPresenter(FragmentAdder navigator, LedPresenter ledPresenter) {
        super(navigator);
        this.ledPresenter = ledPresenter;
    }

    /**
     * The caller's tag goes straight to the FragmentAdder along with the container id.
     */
    public void showBoosterError(FragmentManager fm, NHBoosterStatus status, String tag) {
        BaseErrorView fragment;
        // Only NHBoosterStatusNotSupported gets the not-supported screen. Every other status,
        // including null, falls through to the service-unavailable screen.
        if (status == NHBoosterStatus.NHBoosterStatusNotSupported) {
            fragment = new BoosterErrorNotSupportedView();
        } else {
            fragment = new BoosterErrorServiceUnavailableView();
        }

        getValue().addFragment(fragment, fm, R.id.loading_container, tag, false);
    }

    /**
     * No status is checked here; the no-internet screen is always shown, in the same container as
     * the other errors.
     */
    public void showNoInternetError(FragmentManager fm, String tag) {
        BoosterErrorNoInternetView fragment = new BoosterErrorNoInternetView();
        getValue().addFragment(fragment, fm, R.id.loading_container, tag, false);
    }
}
