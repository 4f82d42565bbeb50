/*
 * Builds the DeviceLoadingCoordinator, which takes a MainRender and five coordinators. Three of
 * them, the device list, the list error and the details holder, have factories shown alongside
 * this one, so this factory sits at the top of that dependency chain. On each provide() every
 * provider is called once, in declaration order, and the results are forwarded to
 * CoordinatorsModule.provideDeviceLoadingCoordinator, whose return value must not be null.
 * Requesting one loading coordinator can therefore fan out into many nested provider calls,
 * depending on how the child providers are scoped.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    /**
     * The only dependency typed MainRender. The child coordinators' factories use PopRender or
     * DetailsRender instead.
     */
    private final Provider<MainRender> mainRenderProvider;

    private final Provider<DeviceListCoordinator> deviceListCoordinatorProvider;

    private final Provider<AddBoxCoordinator> addBoxCoordinatorProvider;

    private final Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider;

    /**
     * If this provider is backed by the holder factory, each call here triggers that factory's own
     * five provider lookups.
     */
    private final Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider;

    private final Provider<PrileNoCoordinator> prileNoCoordinatorProvider;

    /**
     * Constructor and create() take the same seven arguments in the same order. Neither checks for
     * null.
     */
    public CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory(
            CoordinatorsModule module,
            Provider<MainRender> mainRenderProvider,
            Provider<DeviceListCoordinator> deviceListCoordinatorProvider,
            Provider<AddBoxCoordinator> addBoxCoordinatorProvider,
            Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider,
            Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider,
            Provider<PrileNoCoordinator> prileNoCoordinatorProvider) {
        this.module = module;
        this.mainRenderProvider = mainRenderProvider;
        this.deviceListCoordinatorProvider = deviceListCoordinatorProvider;
        this.addBoxCoordinatorProvider = addBoxCoordinatorProvider;
        this.deviceListErrorCoordinatorProvider = deviceListErrorCoordinatorProvider;
        this.deviceDetailsHolderCoordinatorProvider = deviceDetailsHolderCoordinatorProvider;
        this.prileNoCoordinatorProvider = prileNoCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DeviceLoadingCoordinator provide() {
        // Arguments are resolved left to right, so mainRender is fetched first and prileNo last.
        // Any provider that throws stops the sequence, and anything already fetched is discarded
        // because nothing is stored.
        return proxyProvideDeviceLoadingCoordinator(
                module,
                mainRenderProvider.get(),
                deviceListCoordinatorProvider.get(),
                addBoxCoordinatorProvider.get(),
                deviceListErrorCoordinatorProvider.get(),
                deviceDetailsHolderCoordinatorProvider.get(),
                prileNoCoordinatorProvider.get());
    }

    /**
     * Static construction path with the same parameter order as the constructor. The distinct
     * Provider types mean a reordering is caught at compile time.
     */
    public static CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<MainRender> mainRenderProvider,
            Provider<DeviceListCoordinator> deviceListCoordinatorProvider,
            Provider<AddBoxCoordinator> addBoxCoordinatorProvider,
            Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider,
            Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider,
            Provider<PrileNoCoordinator> prileNoCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory(
                module,
                mainRenderProvider,
                deviceListCoordinatorProvider,
                addBoxCoordinatorProvider,
                deviceListErrorCoordinatorProvider,
                deviceDetailsHolderCoordinatorProvider,
                prileNoCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceLoadingCoordinator(MainRender, DeviceListCoordinator, AddBoxCoordinator, DeviceListErrorCoordinator, DeviceDetailsHolderCoordinator, PrileNoCoordinator)}. */
    public static DeviceLoadingCoordinator proxyProvideDeviceLoadingCoordinator(
            CoordinatorsModule instance,
            MainRender render,
            DeviceListCoordinator deviceListCoordinator,
            AddBoxCoordinator addBoxCoordinator,
            DeviceListErrorCoordinator deviceListErrorCoordinator,
            DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
            PrileNoCoordinator prileNoCoordinator) {
        // The six fetched values pass straight through to the module. A null result triggers a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDeviceLoadingCoordinator(
                        render,
                        deviceListCoordinator,
                        addBoxCoordinator,
                        deviceListErrorCoordinator,
                        deviceDetailsHolderCoordinator,
                        prileNoCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
