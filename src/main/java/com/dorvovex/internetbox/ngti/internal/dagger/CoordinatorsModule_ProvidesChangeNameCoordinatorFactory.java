/*
 * Supplies ChangeNameCoordinator instances. provide() fetches a PopRender, calls
 * CoordinatorsModule.provideChangeNameCoordinator with it and rejects a null result. Because
 * nothing is stored except the module and the provider, every call builds through the module
 * again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesChangeNameCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    public CoordinatorsModule_ProvidesChangeNameCoordinatorFactory(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * renderProvider.get() runs on every call, so whether two coordinators share one render
     * depends only on how that provider is scoped.
     */
    public ChangeNameCoordinator provide() {
        return proxyProvideChangeNameCoordinator(module, renderProvider.get());
    }

    public static CoordinatorsModule_ProvidesChangeNameCoordinatorFactory create(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        return new CoordinatorsModule_ProvidesChangeNameCoordinatorFactory(module, renderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideChangeNameCoordinator(PopRender)}. */
    public static ChangeNameCoordinator proxyProvideChangeNameCoordinator(
            CoordinatorsModule instance, PopRender render) {
        // A null from the module method becomes a NullPointerException carrying this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(instance.provideChangeNameCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
