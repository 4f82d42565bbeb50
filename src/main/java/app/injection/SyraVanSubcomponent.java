package app.injection;

import app.syravan.SyraVanModule;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SyraVanView with SyraVanModule bindings. The Builder seeds the
 * view.
 */
@Subcomponent(modules = SyraVanModule.class)
public interface SyraVanSubcomponent extends AndroidInjector<SyraVanView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SyraVanView>
    {
    }
}
