package app.injection;

import app.prileno.PrileNoModule;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects PrileNoView. PrileNoModule bindings are visible only within this
 * subcomponent.
 */
@Subcomponent(
        modules = {PrileNoModule.class}
)
public interface PrileNoSubcomponent extends AndroidInjector<PrileNoView> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PrileNoView> { }
}
