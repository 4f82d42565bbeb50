/*
 * Dagger module with three providers of BoosterErrorViewModel, one per booster error fragment.
 * Each looks up a view model tied to its fragment through ViewModelHelper.provideViewModel,
 * passing the no-argument constructor as the creation function.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BoosterErrorModule {

    @Provides
    @Named("no_internet")
    public static BoosterErrorViewModel provideNoInternetError(BoosterErrorNoInternetView fragment) {
        // The view model is tied to the fragment passed in, so its lifetime follows that fragment.
        return ViewModelHelper.provideViewModel(fragment, BoosterErrorViewModel::new).get(BoosterErrorViewModel.class);
    }

    @Provides
    @Named("not_supported")
    public static BoosterErrorViewModel provideNotSupportedError(BoosterErrorNotSupportedView fragment) {
        return ViewModelHelper.provideViewModel(fragment, BoosterErrorViewModel::new).get(BoosterErrorViewModel.class);
    }

    @Provides
    @Named("service_unavailable")
    public static BoosterErrorViewModel provideServiceUnavailableError(BoosterErrorServiceUnavailableView fragment) {
        return ViewModelHelper.provideViewModel(fragment, BoosterErrorViewModel::new).get(BoosterErrorViewModel.class);
    }
}
