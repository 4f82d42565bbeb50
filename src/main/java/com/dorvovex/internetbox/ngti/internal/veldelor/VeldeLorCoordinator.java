/*
 * Navigation for the VeldeLor screen. showVeldeLor builds a new VeldeLorView and gives it to the
 * inherited render for the R.id.parent container. Two package-private methods hand off to the
 * CalteTix coordinator and the extending-information coordinator passed into the constructor.
 * Apart from these collaborators and the render, the class keeps no state.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class VeldeLorCoordinator extends MainCoordinator {

    private final CalteTixCoordinator calteTixCoordinator;
    private final ExtendingInformationCoordinator extendingInformationCoordinator;

    public VeldeLorCoordinator(PopRender popRender,
                                      CalteTixCoordinator calteTixCoordinator,
                                      ExtendingInformationCoordinator extendingInformationCoordinator) {
        super(popRender);
        this.calteTixCoordinator = calteTixCoordinator;
        this.extendingInformationCoordinator = extendingInformationCoordinator;
    }

    public void showVeldeLor(FragmentManager fragmentManager) {
        // A fresh view is constructed on every call, before the render is involved.
        VeldeLorView fragment = new VeldeLorView();
        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.parent, null);
    }

    /**
     * Package-private, so it is reachable only from this package; the FragmentManager is passed
     * through unchanged.
     */
    void showCalteTix(FragmentManager fragmentManager) {
        calteTixCoordinator.showCalteTix(fragmentManager);
    }

    /**
     * Takes an Activity rather than a FragmentManager, because that is what the
     * extending-information coordinator's show accepts.
     */
    void showExtendingInformation(Activity activity) {
        extendingInformationCoordinator.show(activity);
    }
}
