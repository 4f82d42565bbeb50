/*
 * Binds NHClient to the object NHClient.getInstance() returns, scoped once per singleton
 * component.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class NHModule {

    @Provides
    @Singleton
    NHClient provideNHClient() {
        return NHClient.getInstance();
    }
}
