/*
 * Binds Settings to a new Settings built with its no-argument constructor, one per singleton
 * component.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SettingsModule {
    @Provides
    @Singleton
    Settings provideSettings() {
        return new Settings();
    }
}
