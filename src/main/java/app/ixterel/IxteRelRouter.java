/*
 * Navigation presenter for the IxteRel screen. showIxteRelScreen adds a new IxteRelView to the
 * R.id.parent container through the helper from getValue. navigateToIxteRel instead asks the
 * injected PowerUpPresenter to show its tips.
 */
package app.ixterel;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.powerup.PowerUpPresenter;

public class IxteRelRouter extends NavigationPresenter {
    /**
     * Held apart from the fragment popper kept by the superclass; navigateToIxteRel delegates to
     * it.
     */
    public final PowerUpPresenter navigator;

    public IxteRelRouter(
            FragmentPopper fragmentPopper,
            PowerUpPresenter navigator
    ) {
        super(fragmentPopper);

        this.navigator = navigator;
    }

    /**
     * A new IxteRelView is built on every call, whether or not one is already shown.
     */
    public void showIxteRelScreen(FragmentManager coordinator) {
        getValue().addFragmentIfAbsent(
                new IxteRelView(),
                coordinator,
                R.id.parent,
                null
        );
    }

    public void navigateToIxteRel(FragmentManager coordinator) {
        navigator.showTips(coordinator);
    }
}
