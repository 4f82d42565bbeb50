/*
 * Supplies DeviceListErrorCoordinator instances, built like the device-list coordinator from a
 * DetailsRender. Each provide() fetches the render, calls
 * CoordinatorsModule.provideDeviceListErrorCoordinator and throws on a null result. Only the
 * module and the provider are stored, so no coordinator outlives a call here.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<DetailsRender> detailsRenderProvider;

    public CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory(
            CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
        this.module = module;
        this.detailsRenderProvider = detailsRenderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The render is obtained fresh on every call. An exception from detailsRenderProvider
     * propagates before the module method runs.
     */
    public DeviceListErrorCoordinator provide() {
        return proxyProvideDeviceListErrorCoordinator(module, detailsRenderProvider.get());
    }

    public static CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory create(
            CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
        return new CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory(
                module, detailsRenderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceListErrorCoordinator(DetailsRender)}. */
    public static DeviceListErrorCoordinator proxyProvideDeviceListErrorCoordinator(
            CoordinatorsModule instance, DetailsRender render) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null.
        return Preconditions.checkNotNull(instance.provideDeviceListErrorCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
