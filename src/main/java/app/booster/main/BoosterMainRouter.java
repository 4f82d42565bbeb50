/*
 * Routes the booster main screen between fragments. It adds the loading view through the held
 * SimpleFragmentAdder and removes it by tag. The error, setup, info and status screens are handed
 * to one of the two presenters, always with TAG as the tag argument. Every method needs a
 * FragmentManager from the caller.
 */
package app.booster.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.symevan.internal.Holder;
import app.navigation2.SimpleFragmentAdder;
import app.booster.error.BoosterErrorPresenter;
import app.booster.info.HelpPresenter;
import app.booster.model.BoosterInfo;

public class BoosterMainRouter extends Holder<SimpleFragmentAdder> {
    /**
     * Tag used both for the removal lookup and as the tag argument to every presenter call.
     */
    public static final String TAG = "d.l.a.t.b.d.e.k";

    public final BoosterErrorPresenter boosterNavigator;
    public final HelpPresenter statusNavigator;

    public BoosterMainRouter(SimpleFragmentAdder adder, BoosterErrorPresenter boosterNavigator, HelpPresenter statusNavigator) {
        super(adder);
        this.boosterNavigator = boosterNavigator;
        this.statusNavigator = statusNavigator;
    }

    /**
     * Looks up only TAG, so a fragment added under any other tag is left in place.
     */
    public void removeLoadingView(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        // Runs even when nothing was found, so any transactions already queued on this manager are
        // flushed synchronously on every call.
        manager.executePendingTransactions();
    }

    public void showExistingBooster(FragmentManager manager) {
        // Delegates to the presenter's no-internet error screen rather than a booster-specific
        // one.
        boosterNavigator.showNoInternetError(manager, TAG);
    }

    public void showLoadingView(FragmentManager manager) {
        BoosterLoadingView loadingView = new BoosterLoadingView();
        // A new view is built on every call even if the adder finds one present. It goes into
        // container R.id.parent with tag "booster_tag".
        getValue().addFragmentIfAbsent(loadingView, manager, R.id.parent, "booster_tag");
    }

    public void showSetup(FragmentManager manager) {
        statusNavigator.showHelp(manager, TAG);
    }

    public void showBoosterInfo(FragmentManager manager, BoosterInfo info) {
        statusNavigator.showInfo(manager, info, TAG);
    }

    public void showBoosterStatus(FragmentManager manager, NHBoosterStatus status) {
        boosterNavigator.showBoosterError(manager, status, TAG);
    }
}
