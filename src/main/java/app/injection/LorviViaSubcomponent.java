package app.injection;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import app.lorvivia.LorviViaModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Within this subcomponent, LorviViaModule can see the view instance, which
 * providePresenter needs to tie the view model to it.
 */
@Subcomponent(modules = LorviViaModule.class)
public interface LorviViaSubcomponent
        extends AndroidInjector<LorviViaView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<LorviViaView> {
    }
}
