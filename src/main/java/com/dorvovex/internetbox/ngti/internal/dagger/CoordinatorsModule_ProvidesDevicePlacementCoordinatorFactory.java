/*
 * Supplies DevicePlacementCoordinator instances. provide() fetches a PopRender, calls
 * CoordinatorsModule.provideDevicePlacementCoordinator with it and rejects a null result. Nothing
 * but the module and the provider is held, so every call goes back to the module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    public CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * renderProvider.get() runs each time, so repeated calls receive whatever render the provider
     * hands out at that moment.
     */
    public DevicePlacementCoordinator provide() {
        return proxyProvideDevicePlacementCoordinator(module, renderProvider.get());
    }

    public static CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory create(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        return new CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory(
                module, renderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDevicePlacementCoordinator(PopRender)}. */
    public static DevicePlacementCoordinator proxyProvideDevicePlacementCoordinator(
            CoordinatorsModule instance, PopRender render) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null. Callers of provide() can therefore assume a non-null coordinator.
        return Preconditions.checkNotNull(instance.provideDevicePlacementCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
