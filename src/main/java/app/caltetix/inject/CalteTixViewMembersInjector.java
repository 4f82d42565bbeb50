/*
 * Dagger members injector for CalteTixView. injectMembers reads the presenter, then the model,
 * once each per call, and stores them in installationFlow and connectionTypeFlow. The model
 * provider is typed as Object, so its real type is checked only by the cast in injectModel at
 * injection time.
 */
package app.caltetix.inject;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CalteTixViewMembersInjector implements MembersInjector<CalteTixView> {
    public final Provider<CalteTixPresenter> presenterProvider;

    /**
     * Declared as Provider<Object>, so nothing enforces the CalteTixViewModel type when the
     * injector is constructed.
     */
    public final Provider<Object> modelProvider;

    public CalteTixViewMembersInjector(Provider<CalteTixPresenter> presenterProvider, Provider<Object> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<CalteTixView> create(Provider<CalteTixPresenter> presenterProvider, Provider<Object> modelProvider) {
        return new CalteTixViewMembersInjector(presenterProvider, modelProvider);
    }

    @Override
    public void injectMembers(CalteTixView instance) {
        injectPresenter(instance, presenterProvider.get());
        // This runs after the presenter has been set, so a ClassCastException here leaves
        // installationFlow already assigned.
        injectModel(instance, modelProvider.get());
    }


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
