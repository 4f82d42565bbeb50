/*
 * Dagger module for the LorviVia screen. It builds the ConnectionTestDataSource from network
 * helpers and supplies a LorviViaViewModel bound to the injected fragment through ViewModelHelper.
 */
package app.lorvivia;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LorviViaModule {

    @Provides
    public static LorviViaViewModel providePresenter(
            LorviViaView fragment, ConnectionTestDataSource dataSource) {
        // ViewModelHelper ties the view model to the fragment, and the lambda only says how to
        // build one with the data source.
        return ViewModelHelper.provideViewModel(fragment,
                () -> new LorviViaViewModel(dataSource))
                .get(LorviViaViewModel.class);
    }

    @Provides
    public static ConnectionTestDataSource provideDataSource(
            NetworkUtils client, SahWsService topologyService) {
        // Builds a new data source for every request.
        return new ConnectionTestDataSource(client, topologyService);
    }
}
