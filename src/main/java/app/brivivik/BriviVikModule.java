/*
 * Dagger module that supplies the topology screen's presenter and its view model, the view model
 * being kept per BriviVikView fragment.
 */
package app.brivivik;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BriviVikModule {

    @Provides
    public static BriviVikPresenter provideBriviVikPresenter(final SahWsService sahWsService, final NetworkUtils networkUtils) {
        // A new presenter is built on every call, with nothing cached here.
        return new BriviVikPresenter(sahWsService, networkUtils);
    }

    /**
     * ViewModelProviders keeps one model per fragment, so the lambda runs only when none is stored
     * for this view yet. Later calls return the stored model and ignore the client and presenter
     * passed in.
     */
    @Provides
    public static BriviVikViewModel provideBriviVikViewModel(final BriviVikView view, final NHClient nhClient, final BriviVikPresenter presenter) {
        // The lambda captures nhClient and presenter, and a(BriviVikViewModel.class) returns
        // whatever it builds.
        return ViewModelHelper.provideViewModel(view, () -> new BriviVikViewModel(nhClient, presenter)).get(BriviVikViewModel.class);
    }

}
