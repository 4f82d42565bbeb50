/*
 * Navigation presenter for the connection test. One method adds a new ConnectionTestView to the
 * R.id.parent container through the helper from getValue. The other hands the fragment manager to
 * the injected LorviViaScreen.
 */
package app.connectiontest;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import app.symevan.internal.NavigationPresenter;
import app.lorvivia.LorviViaScreen;
import app.navigation2.FragmentPopper;

public class ConnectionTestRouter extends NavigationPresenter {

    /**
     * Held apart from the fragment popper given to the superclass; navigateToConnectionTest
     * delegates to it.
     */
    public final LorviViaScreen navigator;

    public ConnectionTestRouter(FragmentPopper fragmentPopper, LorviViaScreen navigator) {
        super(fragmentPopper);
        this.navigator = navigator;
    }

    public void showConnectionTestScreen(FragmentManager coordinator) {
        getValue().addFragmentIfAbsent(
                new ConnectionTestView(),
                coordinator,
                R.id.parent,
                null
        );
    }

    /**
     * Opens the details through LorviViaScreen, not through this router's own screen.
     */
    public void navigateToConnectionTest(FragmentManager coordinator) {
        navigator.showDetails(coordinator);
    }
}
