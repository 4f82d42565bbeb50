/*
 * Binds NHClient to whatever NHClient.getInstance() returns, held once per @Singleton-scoped
 * component.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NHClientModule {

    @Provides
    @Singleton
    public NHClient provideNHClient() {
        return NHClient.getInstance();
    }
}
