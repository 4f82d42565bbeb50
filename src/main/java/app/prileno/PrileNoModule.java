/*
 * Dagger module that provides the PrileNoViewModel scoped to the view. It is looked up by class
 * alone because it takes no constructor arguments.
 */
package app.prileno;

import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PrileNoModule {

    @Provides
    public static PrileNoViewModel provideViewModel(PrileNoView view) {
        return ViewModelHelper.getViewModel(view, PrileNoViewModel.class);
    }
}
