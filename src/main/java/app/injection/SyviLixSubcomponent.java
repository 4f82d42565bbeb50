package app.injection;

import app.syvilix.SyviLixModule;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SyviLixView. SyviLixModule bindings are reachable only within this subcomponent.
 */
@Subcomponent(
        modules = {SyviLixModule.class}
)
public interface SyviLixSubcomponent extends AndroidInjector<SyviLixView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SyviLixView> {

    }
}
