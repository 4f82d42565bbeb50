/*
 * Dagger subcomponent that injects ExtendingInformationView using ExtendingInformationModule
 * together with parent bindings. Its AndroidInjector.Builder takes the view instance before
 * build().
 */
package app.injection;

import veldelor.information.ExtendingInformationModule;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ExtendingInformationModule.class)
public interface ExtendingInformationSubcomponent extends AndroidInjector<ExtendingInformationView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExtendingInformationView>
    {
    }
}
