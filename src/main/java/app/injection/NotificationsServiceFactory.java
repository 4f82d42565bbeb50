/*
 * Supplies a DeviceLoadingPresenter by pulling six dependencies from their providers and passing
 * them to ServiceModule.provideDeviceLoadingPresenter. The constructor and create only store the
 * module and providers; all work happens in get(). get() reads each provider in a fixed order and
 * delegates to the static method, which rejects a null result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.addbox.inject.AddBoxPresenter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.devicedetails2.DeviceDetailsPresenter;
import app.devicelist.DeviceListPresenter;
import app.devicelist.error.DeviceListErrorPresenter;
import app.prileno.PrileNoRouter;
import app.navigation2.SimpleFragmentAdder;

public final class NotificationsServiceFactory implements Factory<DeviceLoadingPresenter> {
    public final ServiceModule componentRef;

    public final Provider<SimpleFragmentAdder> firstProvider;

    public final Provider<DeviceListPresenter> secondProvider;

    public final Provider<AddBoxPresenter> thirdProvider;

    public final Provider<DeviceListErrorPresenter> fourthProvider;

    public final Provider<DeviceDetailsPresenter> fifthProvider;

    public final Provider<PrileNoRouter> sixthProvider;

    /**
     * Stores the references without calling them, so building the factory creates no dependencies
     * and the providers may stay lazy.
     */
    public NotificationsServiceFactory(ServiceModule componentRef, Provider<SimpleFragmentAdder> firstProvider, Provider<DeviceListPresenter> secondProvider, Provider<AddBoxPresenter> thirdProvider, Provider<DeviceListErrorPresenter> fourthProvider, Provider<DeviceDetailsPresenter> fifthProvider, Provider<PrileNoRouter> sixthProvider) {
        this.componentRef = componentRef;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Same as the constructor; AppComponentImpl passes its DoubleCheck-wrapped fields here,
     * wrapping this factory in turn.
     */
    public static NotificationsServiceFactory create(ServiceModule componentRef, Provider<SimpleFragmentAdder> firstProvider, Provider<DeviceListPresenter> secondProvider, Provider<AddBoxPresenter> thirdProvider, Provider<DeviceListErrorPresenter> fourthProvider, Provider<DeviceDetailsPresenter> fifthProvider, Provider<PrileNoRouter> sixthProvider) {
        return new NotificationsServiceFactory(componentRef, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }

    /**
     * Can be called without a factory instance. The arguments go to the module in the same order,
     * and a null return throws NullPointerException with the given message instead of reaching the
     * caller.
     */
    public static DeviceLoadingPresenter provideDeviceLoadingPresenter(ServiceModule componentRef, SimpleFragmentAdder navigator, DeviceListPresenter prefs, AddBoxPresenter logger, DeviceListErrorPresenter eventHandler, DeviceDetailsPresenter prefetcher, PrileNoRouter accessService) {
        return Preconditions.checkNotNull(componentRef.provideDeviceLoadingPresenter(navigator, prefs, logger, eventHandler, prefetcher, accessService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceLoadingPresenter get() {
        // Java evaluates arguments left to right, so firstProvider through sixthProvider are
        // resolved in that order. Each get() here calls all six providers again; only DoubleCheck
        // wrapping, as in AppComponentImpl, makes repeated calls reuse instances.
        return provideDeviceLoadingPresenter(this.componentRef, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
