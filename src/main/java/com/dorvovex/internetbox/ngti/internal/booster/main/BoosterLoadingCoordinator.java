/*
 * Routes the Booster loading flow between fragment pages. It puts the loading view into the
 * R.id.parent container through the render it holds and removes it again. Info, help and error
 * navigation goes to the info and error coordinators injected at construction. Every forwarded
 * call hands those coordinators the same className string. Because both collaborators are final,
 * one instance always routes to the same pair.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

/**
 * All Booster pages routing implemented here
 */
public class BoosterLoadingCoordinator extends Coordinator<MainRender> {
    /**
     * Fully qualified name of this class, assigned in the static block below. removeLoading looks
     * fragments up by it, and each showInfo, showError, showErrorForStatus and showInfoPage call
     * passes it to the target coordinator.
     */
    public static final String className;

    private final BoosterErrorCoordinator errorCoordinator;
    private final BoosterInfoCoordinator infoCoordinator;

    static {
        className = "com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator";
    }

    public BoosterLoadingCoordinator(final MainRender render,
                                     final BoosterErrorCoordinator errorCoordinator,
                                     final BoosterInfoCoordinator infoCoordinator
    ) {
        super(render);
        this.errorCoordinator = errorCoordinator;
        this.infoCoordinator = infoCoordinator;
    }


    /**
     * Render loading page
     */
    public void showLoading(final FragmentManager fragmentManager) {

        final BoosterLoadingView fragment = new BoosterLoadingView();

        // A new BoosterLoadingView is created on each call. Whether it is added is left to
        // addFragmentIfAbsent, which gets the R.id.parent container and the tag "booster_tag".
        getRender().addFragmentIfAbsent(fragment, fragmentManager, R.id.parent, "booster_tag");
    }

    /**
     * Remove loading page
     */
    void removeLoading(final FragmentManager fragmentManager) {

        // Search fragments previous execution
        final Fragment fragment = fragmentManager.findFragmentByTag(className);

        // The remove transaction is built only when a fragment tagged with className exists.
        // commit schedules it rather than running it at once, so it is still pending when the pop
        // below is requested.
        if (fragment != null) { // Found
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        // Runs whether or not a fragment was found above. The pop is asynchronous like the commit.
        fragmentManager.popBackStack();
    }


    /**
     * Render Booster info page
     */
    void showInfo(final FragmentManager fragmentManager, final BoosterInfo info) {

        infoCoordinator.showInfo(fragmentManager, info, className);
    }

    void showError(final FragmentManager fragmentManager) {
        errorCoordinator.showNoInternetError(fragmentManager, className);
    }

    void showErrorForStatus(final FragmentManager fragmentManager, final NHBoosterStatus status) {
        errorCoordinator.showStatusError(fragmentManager, status, className);
    }

    void showInfoPage(final FragmentManager supportFragmentManager) {
        infoCoordinator.showHelp(supportFragmentManager, className);
    }

}
