/*
 * Declares the Dagger subcomponent that injects a PairingView with PairingModule's bindings plus
 * its parent's; the nested Builder seeds the view and then builds.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import d.l.a.t.b.pairingui.PairingModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PairingModule.class}
)
public interface PairingSubcomponent extends AndroidInjector<PairingView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PairingView> {

    }
}
