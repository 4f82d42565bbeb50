package app.caltetix.inject;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import dagger.MembersInjector;

public final class CalteTixViewMembersInjector implements MembersInjector<CalteTixView> {

    public static void injectPresenter(CalteTixView instance, CalteTixPresenter installationFlow) {
        instance.installationFlow = installationFlow;
    }

    /**
     * connectionTypeFlow arrives typed as Object. Anything other than an CalteTixViewModel
     * throws ClassCastException on this cast.
     */
    public static void injectModel(CalteTixView instance, Object connectionTypeFlow) {
        instance.connectionTypeFlow = (CalteTixViewModel) connectionTypeFlow;
    }
}
