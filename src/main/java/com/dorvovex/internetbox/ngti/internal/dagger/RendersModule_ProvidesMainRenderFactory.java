/*
 * Turns RendersModule.provideMainRender() into a Factory. The chain is get() to provide() to the
 * static proxy, which calls the module and refuses a null MainRender.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link MainRender}.
 */
public final class RendersModule_ProvidesMainRenderFactory implements Factory {
    private final RendersModule module;

    public RendersModule_ProvidesMainRenderFactory(RendersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provide();
    }

    public MainRender provide() {
        return proxyProvideMainRender(module);
    }

    public static RendersModule_ProvidesMainRenderFactory create(RendersModule module) {
        return new RendersModule_ProvidesMainRenderFactory(module);
    }

    public static MainRender proxyProvideMainRender(RendersModule instance) {
        // If provideMainRender() returns null, this throws NullPointerException with the stated
        // message, because the method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideMainRender(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
