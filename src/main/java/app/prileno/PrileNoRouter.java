/*
 * Navigation for the PrileNo screen. showPrileNo adds a fresh PrileNoView, with no arguments, to
 * the parent container and passes message as the last argument. navigateToNext hands off to the
 * VeldeLor presenter.
 */
package app.prileno;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import veldelor.VeldeLorPresenter;

public class PrileNoRouter extends NavigationPresenter {

    public final VeldeLorPresenter navigator;

    public PrileNoRouter(FragmentPopper navigationState, VeldeLorPresenter navigator) {
        super(navigationState);
        this.navigator = navigator;
    }

    public void showPrileNo(FragmentManager fragmentManager, String message) {
        PrileNoView prileNoView = new PrileNoView();
        getValue().addFragmentIfAbsent(prileNoView, fragmentManager, R.id.parent, message);
    }

    @Override
    public void onShowWithMode(FragmentManager fragmentManager) {
        getValue().executePending(fragmentManager);
    }

    public void navigateToNext(FragmentManager fragmentManager) {
        navigator.showVeldeLor(fragmentManager);
    }
}
