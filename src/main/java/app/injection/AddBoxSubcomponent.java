/*
 * Declares the injector for AddBoxView; its subcomponent takes its bindings from AddBoxModule, and
 * the nested builder creates it.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import app.addbox.inject.AddBoxModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddBoxModule.class})
public interface AddBoxSubcomponent extends AndroidInjector<AddBoxView> {
    @Subcomponent.Builder
    abstract class AddBoxSubcomponentBuilder extends AndroidInjector.Builder<AddBoxView> {
    }
}
