package app.injection;

import app.caltetix.information.CalteTixInformationModule;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CalteTixInformationView using CalteTixInformationModule and parent bindings. The
 * Builder seeds the view instance.
 */
@Subcomponent(modules = CalteTixInformationModule.class)
public interface CalteTixInfoSubcomponent extends AndroidInjector<CalteTixInformationView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalteTixInformationView>
    {
    }
}
