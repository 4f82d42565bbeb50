/*
 * Exposes RendersModule.provideDetailsRender() as a Factory. create() or the constructor ties it
 * to one module object, get() returns the untyped result, and provide() returns the typed one;
 * both go through the static proxy's null check.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link DetailsRender}.
 */
public final class RendersModule_ProvidesDetailsRenderFactory implements Factory {
    private final RendersModule module;

    public RendersModule_ProvidesDetailsRenderFactory(RendersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DetailsRender provide() {
        // Nothing is cached here: each call runs provideDetailsRender() again and yields a new
        // DetailsRender, so the singleton scope has to be applied by whatever holds this factory.
        return proxyProvideDetailsRender(module);
    }

    public static RendersModule_ProvidesDetailsRenderFactory create(RendersModule module) {
        return new RendersModule_ProvidesDetailsRenderFactory(module);
    }

    public static DetailsRender proxyProvideDetailsRender(RendersModule instance) {
        return Preconditions.checkNotNull(instance.provideDetailsRender(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
