/*
 * Declares the Dagger subcomponent that injects an IxteRelView using IxteRelModule; its Builder
 * takes the view as seed and then builds the injector.
 */
package app.injection;

import app.ixterel.IxteRelModule;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = IxteRelModule.class)
public interface IxteRelSubcomponent extends AndroidInjector<IxteRelView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IxteRelView> {}
}
