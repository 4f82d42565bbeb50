/*
 * Wraps SettingsModule.provideSettings() as a Factory. get() delegates to provide(), which calls
 * the static proxy to run the module method and check its result for null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link Settings}.
 */
public final class SettingsModule_ProvideSettingsFactory implements Factory {
    private final SettingsModule module;

    public SettingsModule_ProvideSettingsFactory(SettingsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provide();
    }

    public Settings provide() {
        // Each call creates another Settings through the module; having one shared Settings relies
        // on the component's singleton scoping, not on this class.
        return proxyProvideSettings(module);
    }

    public static SettingsModule_ProvideSettingsFactory create(SettingsModule module) {
        return new SettingsModule_ProvideSettingsFactory(module);
    }

    public static Settings proxyProvideSettings(SettingsModule instance) {
        // A null Settings is refused with a NullPointerException instead of being handed to
        // dependents.
        return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
