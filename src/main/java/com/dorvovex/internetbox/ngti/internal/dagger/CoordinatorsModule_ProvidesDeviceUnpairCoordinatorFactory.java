/*
 * Supplies DeviceUnpairCoordinator instances from a PopRender and a LedBehaviourCoordinator.
 * provide() fetches both from their providers, render first, forwards them to
 * CoordinatorsModule.provideDeviceUnpairCoordinator and throws on a null result. The factory
 * stores only the module and the two providers. The coordinators it returns are themselves a
 * dependency of the details-holder factory in this package.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    /**
     * Queried once per provide() and never cached here. Sharing of the LED coordinator across
     * unpair coordinators is decided entirely by this provider.
     */
    private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

    public CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
        this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DeviceUnpairCoordinator provide() {
        // Left-to-right evaluation asks for the render before the LED coordinator. If
        // renderProvider throws, the LED provider is not called and the module method does not
        // run.
        return proxyProvideDeviceUnpairCoordinator(
                module, renderProvider.get(), ledBehaviourCoordinatorProvider.get());
    }

    public static CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory create(
            CoordinatorsModule module,
            Provider<PopRender> renderProvider,
            Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
        return new CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory(
                module, renderProvider, ledBehaviourCoordinatorProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideDeviceUnpairCoordinator(PopRender, LedBehaviourCoordinator)}. */
    public static DeviceUnpairCoordinator proxyProvideDeviceUnpairCoordinator(
            CoordinatorsModule instance,
            PopRender render,
            LedBehaviourCoordinator ledBehaviourCoordinator) {
        // The module method's result goes through checkNotNull, so a null return becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDeviceUnpairCoordinator(render, ledBehaviourCoordinator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
