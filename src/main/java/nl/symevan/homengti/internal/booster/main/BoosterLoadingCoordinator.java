/*
 * Routes the booster loading flow's screens: it adds the loading fragment through the shared
 * MainRender, removes it again, and forwards info, help, status and no-internet requests to the
 * info and error coordinators. Each forwarded call passes this class's name, the same string
 * hideLoading looks up in the fragment manager, so the coordinators it delegates to always receive
 * one fixed identifier from this flow.
 */
package nl.symevan.homengti.internal.booster.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.render.MainRender;

public class BoosterLoadingCoordinator extends Coordinator<MainRender> {

    /**
     * Fully qualified class name, used both as the lookup tag in hideLoading and as the identifier
     * handed to the info and error coordinators.
     */
    public static final String className = BoosterLoadingCoordinator.class.getName();
    private final BoosterInfoCoordinator infoCoordinator;
    private final BoosterErrorCoordinator errorCoordinator;

    public BoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator errorCoordinator, BoosterInfoCoordinator infoCoordinator) {
        super(render);
        this.errorCoordinator = errorCoordinator;
        this.infoCoordinator = infoCoordinator;
    }

    /**
     * The new fragment goes into the R.id.parent container under the tag "booster_tag"; how it is
     * added is left to MainRender.showFragment.
     */
    public void showLoading(FragmentManager fragmentManager) {
        BoosterLoadingView boosterFragment = new BoosterLoadingView();
        getRender().showFragment(
                boosterFragment,
                fragmentManager,
                R.id.parent,
                "booster_tag"
        );
    }

    /**
     * The fragment is removed only when one with the className tag exists, but the back stack pop
     * below runs in every case, including when nothing was found.
     */
    void hideLoading(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(className);

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }

        fragmentManager.popBackStack();
    }

    void showInfo(FragmentManager fragmentManager, final BoosterInfo boosterInfo) {
        infoCoordinator.showInfo(fragmentManager, boosterInfo, className);
    }

    void showError(FragmentManager fragmentManager) {
        errorCoordinator.showNoInternetError(fragmentManager, className);
    }

    void showStatus(FragmentManager fragmentManager, NHBoosterStatus status) {
        errorCoordinator.showError(fragmentManager, status, className);
    }

    void showInfoPage(FragmentManager fragmentManager) {
        infoCoordinator.showHelp(fragmentManager, className);
    }
}
