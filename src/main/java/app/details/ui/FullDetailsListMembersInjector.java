/*
 * Dagger MembersInjector that fills the presenter and navigator fields of FullDetailsListView.
 * injectMembers takes one value from each provider, presenter first, and passes it to the static
 * setters, which can also be called directly with ready values. create is the factory used to
 * obtain an instance.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullDetailsListMembersInjector implements MembersInjector<FullDetailsListView> {
    public final Provider<DeviceDetailsViewModel> presenterProvider;

    public final Provider<DeviceDetailsNavigator> helperProvider;

    public FullDetailsListMembersInjector(Provider<DeviceDetailsViewModel> presenterProvider, Provider<DeviceDetailsNavigator> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<FullDetailsListView> create(Provider<DeviceDetailsViewModel> presenterProvider, Provider<DeviceDetailsNavigator> helperProvider) {
        return new FullDetailsListMembersInjector(presenterProvider, helperProvider);
    }

    @Override
    public void injectMembers(FullDetailsListView instance) {
        // Each call asks both providers again, so whether the view gets a shared or a new object
        // depends on how each provider is bound.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectPresenter(
            FullDetailsListView instance, DeviceDetailsViewModel presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(FullDetailsListView instance, DeviceDetailsNavigator helper) {
        instance.navigator = helper;
    }
}
