/*
 * Adapts RendersModule.providePopRender() to the Factory interface. Calls flow from get() to
 * provide() to the static proxy, and each call builds a new PopRender through the module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PopRender}.
 */
public final class RendersModule_ProvidesPopRenderFactory implements Factory {
    private final RendersModule module;

    public RendersModule_ProvidesPopRenderFactory(RendersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PopRender provide() {
        return proxyProvidePopRender(module);
    }

    public static RendersModule_ProvidesPopRenderFactory create(RendersModule module) {
        // This static creator does the same as the public constructor; it keeps the given module,
        // and every later provide() call reuses it.
        return new RendersModule_ProvidesPopRenderFactory(module);
    }

    public static PopRender proxyProvidePopRender(RendersModule instance) {
        // The module method's result is checked for null before it is returned, so a null
        // PopRender fails right here.
        return Preconditions.checkNotNull(instance.providePopRender(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
