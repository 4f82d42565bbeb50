/*
 * Declares the injector for ChangeNameView, backed by ChangeNameModule, with a nested builder
 * extending AndroidInjector.Builder to create it.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import app.changename.ChangeNameModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ChangeNameModule.class})
public interface ChangeNameSubcomponent extends AndroidInjector<ChangeNameView> {
    @Subcomponent.Builder
    abstract class ChangeNameSubcomponentBuilder extends AndroidInjector.Builder<ChangeNameView> {
    }
}
