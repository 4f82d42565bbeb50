package app.injection;

import app.caltetix.inject.CalteTixModule;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CalteTixView using CalteTixModule and parent bindings. The Builder seeds the
 * view.
 */
@Subcomponent(modules = CalteTixModule.class)
public interface CalteTixSubcomponent extends AndroidInjector<CalteTixView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalteTixView>
    {
    }
}
