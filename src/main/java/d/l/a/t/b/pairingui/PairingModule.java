package d.l.a.t.b.pairingui;

import dagger.Module;

/**
 * The pairing screen's bindings under the app graph's name: the interactor and the pairing
 * presenter come from the screen's own module.
 */
@Module(includes = com.dorvovex.internetbox.ngti.internal.pairing.PairingModule.class)
public abstract class PairingModule {
}
