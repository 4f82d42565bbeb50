package app.injection;

import app.brivivik.BriviVikModule;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BriviVikView with bindings from BriviVikModule, which are confined to this subcomponent.
 */
@Subcomponent(
        modules = {BriviVikModule.class}
)
public interface BriviVikSubcomponent extends AndroidInjector<BriviVikView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikView> { }
}
