/*
 * Wires the ConnectionTestCoordinator binding. provide() pulls a PopRender and a
 * LorviViaCoordinator from their providers and passes them, in that order, to
 * CoordinatorsModule.provideConnectionTestCoordinator, whose result is checked for null. The
 * static create() and the constructor build the same factory. The public static proxy method lets
 * a caller that already holds both dependencies reach the module method without a factory.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ConnectionTestCoordinator built from a render and a LorviViaCoordinator.
 * Both are fetched anew on each provide(), and nothing is stored between calls.
 */
public final class CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    private final Provider<LorviViaCoordinator> lorviViaCoordinatorProvider;

    public CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<LorviViaCoordinator> lorviViaCoordinatorProvider) {
        // Arguments are stored without null checks. A null module or provider fails only later,
        // when provide() dereferences it.
        this.module = module;
        this.renderProvider = renderProvider;
        this.lorviViaCoordinatorProvider = lorviViaCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ConnectionTestCoordinator provide() {
        // Java evaluates arguments left to right, so the render is requested before the
        // LorviViaCoordinator. An exception from renderProvider ends the call before
        // lorviViaCoordinatorProvider is touched.
        return proxyProvideConnectionTestCoordinator(
                module, renderProvider.get(), lorviViaCoordinatorProvider.get());
    }

    public static CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<LorviViaCoordinator> lorviViaCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory(
                module, renderProvider, lorviViaCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideConnectionTestCoordinator(PopRender, LorviViaCoordinator)}. */
    public static ConnectionTestCoordinator proxyProvideConnectionTestCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            LorviViaCoordinator lorviViaCoordinator) {
        // The null check sits after the module call, so a null result surfaces here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideConnectionTestCoordinator(render, lorviViaCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
