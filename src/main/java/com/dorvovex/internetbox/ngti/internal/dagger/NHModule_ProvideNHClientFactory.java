/*
 * Wraps NHModule.provideNHClient() as a Dagger Factory. Both get() and provide() end in the static
 * proxy, which calls the module method and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NHClient}.
 */
public final class NHModule_ProvideNHClientFactory implements Factory {
    private final NHModule module;

    public NHModule_ProvideNHClientFactory(NHModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provide();
    }

    public NHClient provide() {
        // This class keeps no instance, so every call asks the module again.
        return proxyProvideNHClient(module);
    }

    public static NHModule_ProvideNHClientFactory create(NHModule module) {
        return new NHModule_ProvideNHClientFactory(module);
    }

    public static NHClient proxyProvideNHClient(NHModule instance) {
        // A null from provideNHClient() raises NullPointerException carrying the given message
        // instead of entering the graph.
        return Preconditions.checkNotNull(instance.provideNHClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
