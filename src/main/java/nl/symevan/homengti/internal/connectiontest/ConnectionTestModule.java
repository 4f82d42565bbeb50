/*
 * Dagger module that supplies the connection test presenter by fetching it as a view model for the
 * given view.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class ConnectionTestModule {

    @Provides
    static ConnectionTestPresenter provideConnectionTestPresenter(ConnectionTestView view) {
        return ViewModelUtils.getViewModel(view, ConnectionTestPresenter.class);
    }
}
