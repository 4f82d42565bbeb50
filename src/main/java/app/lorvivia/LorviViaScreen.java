/*
 * Navigation presenter for the LorviVia screen. It can add a new LorviViaView into the R.id.parent
 * container through the fragment adder inherited from NavigationPresenter, or ask PowerUpPresenter
 * to show tips.
 */
package app.lorvivia;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.powerup.PowerUpPresenter;

public class LorviViaScreen extends NavigationPresenter {

    public final PowerUpPresenter router;

    public LorviViaScreen(FragmentPopper popper, PowerUpPresenter router) {
        super(popper);
        this.router = router;
    }

    public void openDetails(FragmentManager fragmentManager) {
        // Delegates to showTips on the router, whatever the method name suggests.
        router.showTips(fragmentManager);
    }

    public void showDetails(FragmentManager fragmentManager) {
        LorviViaView fragment = new LorviViaView();
        // A new view is built each time, and addFragmentIfAbsent decides whether it is placed in
        // R.id.parent.
        getValue().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }
}
