/*
 * Dagger module that supplies the connection test view model by asking ViewModelHelper for a
 * ConnectionTestViewModel tied to the given view.
 */
package app.connectiontest;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ConnectionTestModule {
    @Provides
    public static ConnectionTestViewModel provideViewModel(ConnectionTestView view) {
        return ViewModelHelper.getViewModel(view, ConnectionTestViewModel.class);
    }
}
