/*
 * Supplies BoosterWizardCoordinator instances to the injection graph. Each get() or provide() call
 * asks the PopRender provider for a render, passes it to
 * CoordinatorsModule.provideBoosterWizardCoordinator and refuses a null result. The factory keeps
 * only the module and the provider, so no coordinator is cached between calls.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory
        implements Factory {
    private final CoordinatorsModule module;

    private final Provider<PopRender> renderProvider;

    public CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        this.module = module;
        this.renderProvider = renderProvider;
    }

    /**
     * Factory is implemented raw here, so get() returns Object and callers must cast it. provide()
     * gives the same value with its real type, and get() only forwards to it.
     */
    @Override
    public Object get() {
        return provide();
    }

    public BoosterWizardCoordinator provide() {
        return proxyProvideBoosterWizardCoordinator(module, renderProvider.get());
    }

    public static CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory create(
            CoordinatorsModule module, Provider<PopRender> renderProvider) {
        return new CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory(
                module, renderProvider);
    }

    /** Proxies {@link CoordinatorsModule#provideBoosterWizardCoordinator(PopRender)}. */
    public static BoosterWizardCoordinator proxyProvideBoosterWizardCoordinator(
            CoordinatorsModule instance, PopRender render) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null, so provide() never hands out null.
        return Preconditions.checkNotNull(instance.provideBoosterWizardCoordinator(render),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
