/*
 * Supplies LorviViaCoordinator instances from a PopRender and a PowerUpCoordinator. Each provide()
 * asks both providers in order, render first, calls CoordinatorsModule.provideLorviViaCoordinator
 * and refuses a null result. The coordinator built here is a dependency of the ConnectionTest
 * factory in this package. So a connection-test request can lead here and, through the power-up
 * provider, further down the graph.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LorviViaCoordinator. It also takes a PowerUpCoordinator, a type the
 * cable-connect factory uses as well, and each factory fetches it from its own provider on every
 * call.
 */
public final class CoordinatorsModule_ProvidesLorviViaCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    /**
     * Only the provider is stored. Whether a PowerUpCoordinator is shared with other coordinators
     * is decided by how this provider is scoped.
     */
    private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

    public CoordinatorsModule_ProvidesLorviViaCoordinatorFactory(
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

    public LorviViaCoordinator provide() {
        // Arguments evaluate left to right. An exception from renderProvider leaves
        // powerUpCoordinatorProvider uncalled and the module method unreached.
        return proxyProvideLorviViaCoordinator(
                module, renderProvider.get(), powerUpCoordinatorProvider.get());
    }

    public static CoordinatorsModule_ProvidesLorviViaCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesLorviViaCoordinatorFactory(
                module, renderProvider, powerUpCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideLorviViaCoordinator(PopRender, PowerUpCoordinator)}. */
    public static LorviViaCoordinator proxyProvideLorviViaCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            PowerUpCoordinator powerUpCoordinator) {
        // A null from the module method is rejected here with a NullPointerException carrying this
        // message. Consumers such as the ConnectionTest factory therefore always receive a
        // non-null LorviViaCoordinator.
        return Preconditions.checkNotNull(
                instance.provideLorviViaCoordinator(render, powerUpCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
