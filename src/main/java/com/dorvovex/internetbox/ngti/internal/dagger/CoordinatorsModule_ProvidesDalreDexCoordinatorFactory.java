package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DalreDexCoordinator that needs an SyraVanCoordinator. That
 * dependency is requested from its provider on each call, so its lifetime is whatever that
 * provider gives.
 */
public final class CoordinatorsModule_ProvidesDalreDexCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    private final Provider<SyraVanCoordinator> syraVanCoordinatorProvider;

    public CoordinatorsModule_ProvidesDalreDexCoordinatorFactory(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
        this.syraVanCoordinatorProvider = syraVanCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DalreDexCoordinator provide() {
        // The render is fetched first, then the SyraVanCoordinator. A failure in
        // either one ends the call before the module method runs.
        return proxyProvideDalreDexCoordinator(
                module, renderProvider.get(), syraVanCoordinatorProvider.get());
    }

    public static CoordinatorsModule_ProvidesDalreDexCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesDalreDexCoordinatorFactory(
                module, renderProvider, syraVanCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDalreDexCoordinator(PopRender, SyraVanCoordinator)}. */
    public static DalreDexCoordinator proxyProvideDalreDexCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            SyraVanCoordinator syraVanCoordinator) {
        // A null result is rejected with NullPointerException because the module method is not
        // marked @Nullable.
        return Preconditions.checkNotNull(
                instance.provideDalreDexCoordinator(render, syraVanCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
