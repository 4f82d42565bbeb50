/*
 * Navigation presenter for the DalreDex screen. It can add a new DalreDexView into the R.id.parent
 * container through the fragment adder inherited from NavigationPresenter, or pass the fragment
 * manager to SyraVanRouter.
 */
package app.dalredex;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import app.symevan.internal.NavigationPresenter;
import app.syravan.SyraVanRouter;
import app.navigation2.FragmentPopper;

public class DalreDexScreen extends NavigationPresenter {

    public final SyraVanRouter router;

    public DalreDexScreen(FragmentPopper fragmentPopper, SyraVanRouter router) {
        super(fragmentPopper);
        this.router = router;
    }

    /**
     * Delegates entirely to the router; nothing is added here.
     */
    public void openTvBox(FragmentManager fragmentManager) {
        router.showSyraVan(fragmentManager);
    }

    public void showTvBox(FragmentManager fragmentManager) {
        DalreDexView fragment = new DalreDexView();
        // A new view is built on every call, and addFragmentIfAbsent decides whether it is
        // actually placed in R.id.parent.
        getValue().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, null);
    }
}
