/*
 * Dagger factory that builds a SyviLixViewModel from providers of the SyviLixView and the
 * NHClient. Each get() queries both providers and passes the values to provideInstance, which
 * calls SyviLixModule.provideSyviLixViewModel.
 */
package app.syvilix;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyviLixModule_ProvideFactory implements Factory<SyviLixViewModel> {
  public final Provider<SyviLixView> syviLixViewProvider;

  public final Provider<NHClient> nHClientProvider;

  public SyviLixModule_ProvideFactory(Provider<SyviLixView> syviLixViewProvider, Provider<NHClient> nHClientProvider) {
    this.syviLixViewProvider = syviLixViewProvider;
    this.nHClientProvider = nHClientProvider;
  }

  @Override
  public SyviLixViewModel get() {
    return provideInstance(syviLixViewProvider.get(), nHClientProvider.get());
  }

  public static SyviLixModule_ProvideFactory create(Provider<SyviLixView> syviLixViewProvider, Provider<NHClient> nHClientProvider) {
    return new SyviLixModule_ProvideFactory(syviLixViewProvider, nHClientProvider);
  }

  public static SyviLixViewModel provideInstance(SyviLixView syviLixView, NHClient nHClient) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(SyviLixModule.provideSyviLixViewModel(syviLixView, nHClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
