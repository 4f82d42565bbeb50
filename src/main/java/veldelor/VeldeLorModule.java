/*
 * Provides the VeldeLor view model for a given view. It builds the model around the injected
 * NavigationState through ViewModelHelper and fetches it by class.
 */
package veldelor;

import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class VeldeLorModule {

    @Provides
    public static VeldeLorViewModel provideViewModel(VeldeLorView fragment, NavigationState state) {
        return ViewModelHelper.provideViewModel(fragment, () -> new VeldeLorViewModel(state)).get(VeldeLorViewModel.class);
    }
}
