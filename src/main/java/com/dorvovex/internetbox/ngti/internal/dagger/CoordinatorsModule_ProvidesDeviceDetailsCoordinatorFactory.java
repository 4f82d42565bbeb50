/*
 * Supplies DeviceDetailsCoordinator instances. provide() asks the PopRender provider for a render,
 * hands it to CoordinatorsModule.provideDeviceDetailsCoordinator and turns a null result into an
 * exception. No state beyond the module and the provider is held.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    public CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        // Both references are kept as given. A null here is not detected until provide() runs.
        this.module = module;
        this.renderProvider = renderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The render is fetched on each call rather than once at construction, so a provider that
     * yields a fresh render gives each coordinator its own.
     */
    public DeviceDetailsCoordinator provide() {
        return proxyProvideDeviceDetailsCoordinator(module, renderProvider.get());
    }

    public static CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory create(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        return new CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory(
                module, renderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceDetailsCoordinator(PopRender)}. */
    public static DeviceDetailsCoordinator proxyProvideDeviceDetailsCoordinator(
            CoordinatorsModule instance, PopRender render) {
        // Guarantees a non-null coordinator: checkNotNull throws with this message when the module
        // returns null.
        return Preconditions.checkNotNull(instance.provideDeviceDetailsCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
