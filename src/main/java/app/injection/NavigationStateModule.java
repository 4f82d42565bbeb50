/*
 * Supplies one NavigationState per AppComponent, created with its no-argument constructor on the
 * first request.
 */
package app.injection;

import app.symevan.internal.NavigationState;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NavigationStateModule {

    @Provides
    @Singleton
    public NavigationState provideNavigationState() {
        return new NavigationState();
    }
}
