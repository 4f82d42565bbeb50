/*
 * Declares the Dagger subcomponent that injects a DalreDexView using DalreDexModule; its Builder
 * takes the view as seed and then builds the injector.
 */
package app.injection;

import app.dalredex.DalreDexModule;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DalreDexModule.class)
public interface DalreDexSubcomponent extends AndroidInjector<DalreDexView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DalreDexView> {}
}
