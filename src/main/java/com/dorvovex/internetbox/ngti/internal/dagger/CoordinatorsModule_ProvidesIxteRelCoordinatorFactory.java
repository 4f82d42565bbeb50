/*
 * Supplies the IxteRelCoordinator binding from a PopRender and a PowerUpCoordinator. provide()
 * fetches the render, then the power-up coordinator, passes both to
 * CoordinatorsModule.provideIxteRelCoordinator and rejects a null result. The same two dependency
 * types feed the LorviVia factory in this package. Whether the two coordinators end up sharing a
 * PowerUpCoordinator therefore depends on how the providers given to each factory are scoped.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a IxteRelCoordinator. Each provide() asks both providers for a value and calls the
 * module method again, so nothing is kept between calls.
 */
public final class CoordinatorsModule_ProvidesIxteRelCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    /**
     * Holds only the provider, never a PowerUpCoordinator, so each call may get a new one or a
     * shared one depending on that provider.
     */
    private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

    public CoordinatorsModule_ProvidesIxteRelCoordinatorFactory(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
        this.powerUpCoordinatorProvider = powerUpCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public IxteRelCoordinator provide() {
        // Argument order is render then power-up. A failure fetching the render means the power-up
        // provider is never asked and no coordinator is built.
        return proxyProvideIxteRelCoordinator(
                module, renderProvider.get(), powerUpCoordinatorProvider.get());
    }

    public static CoordinatorsModule_ProvidesIxteRelCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesIxteRelCoordinatorFactory(
                module, renderProvider, powerUpCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideIxteRelCoordinator(PopRender, PowerUpCoordinator)}. */
    public static IxteRelCoordinator proxyProvideIxteRelCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            PowerUpCoordinator powerUpCoordinator) {
        // checkNotNull converts a null module result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideIxteRelCoordinator(render, powerUpCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
