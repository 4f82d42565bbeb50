/*
 * Supplies a DevicePlacementPresenter by reading one FragmentPopper from its provider and handing
 * it to ServiceModule.provideDevicePlacementPresenter. The constructor and create just store the
 * module and the provider.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.navigation2.FragmentPopper;

public final class ServiceFactory implements Factory<DevicePlacementPresenter> {
    public final ServiceModule componentRef;

    public final Provider<FragmentPopper> dependencyProvider;

    public ServiceFactory(ServiceModule componentRef, Provider<FragmentPopper> dependencyProvider) {
        this.componentRef = componentRef;
        this.dependencyProvider = dependencyProvider;
    }

    public static ServiceFactory create(ServiceModule componentRef, Provider<FragmentPopper> dependencyProvider) {
        return new ServiceFactory(componentRef, dependencyProvider);
    }

    /**
     * Delegates to the module; a null return throws NullPointerException with the given message
     * rather than being returned.
     */
    public static DevicePlacementPresenter provideDevicePlacementPresenter(ServiceModule componentRef, FragmentPopper dependency) {
        return Preconditions.checkNotNull(componentRef.provideDevicePlacementPresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DevicePlacementPresenter get() {
        // Fetches the FragmentPopper anew on each call; caching happens only if the caller wraps
        // this factory.
        return provideDevicePlacementPresenter(this.componentRef, this.dependencyProvider.get());
    }
}
