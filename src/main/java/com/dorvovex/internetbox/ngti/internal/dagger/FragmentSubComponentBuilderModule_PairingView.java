/*
 * Adds PairingView to the parent component's class-keyed injector-factory map, backed by a
 * subcomponent that carries PairingModule; the subcomponent's Builder is the value stored under
 * PairingView.class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_PairingView {
    private FragmentSubComponentBuilderModule_PairingView() {}

    // The Builder extends AndroidInjector.Builder and so is already an AndroidInjector.Factory,
    // which lets @Binds expose it under the map's value type with no method body.
    @Binds
    @IntoMap
    @ClassKey(PairingView.class)
    abstract AndroidInjector.Factory<?>
    bindPairingViewInjectorFactory(PairingViewSubcomponent.Builder builder);

    @Subcomponent(modules = { PairingModule.class })
    public interface PairingViewSubcomponent extends AndroidInjector<PairingView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<PairingView> {}
    }
}
