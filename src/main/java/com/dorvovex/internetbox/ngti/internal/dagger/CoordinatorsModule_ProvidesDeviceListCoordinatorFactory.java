/*
 * Supplies DeviceListCoordinator instances. Unlike the popup-style factories here, it depends on a
 * DetailsRender rather than a PopRender. provide() fetches that render, calls
 * CoordinatorsModule.provideDeviceListCoordinator and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceListCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<DetailsRender> detailsRenderProvider;

    public CoordinatorsModule_ProvidesDeviceListCoordinatorFactory(
            CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
        this.module = module;
        this.detailsRenderProvider = detailsRenderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * A new DetailsRender is requested per call, so the coordinator's render lifetime follows the
     * DetailsRender provider's scoping.
     */
    public DeviceListCoordinator provide() {
        return proxyProvideDeviceListCoordinator(module, detailsRenderProvider.get());
    }

    public static CoordinatorsModule_ProvidesDeviceListCoordinatorFactory create(
            CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
        return new CoordinatorsModule_ProvidesDeviceListCoordinatorFactory(
                module, detailsRenderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceListCoordinator(DetailsRender)}. */
    public static DeviceListCoordinator proxyProvideDeviceListCoordinator(
            CoordinatorsModule instance, DetailsRender render) {
        // The parameter is named render but typed DetailsRender, matching the module method.
        // checkNotNull makes a null module result throw instead of being returned.
        return Preconditions.checkNotNull(instance.provideDeviceListCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
