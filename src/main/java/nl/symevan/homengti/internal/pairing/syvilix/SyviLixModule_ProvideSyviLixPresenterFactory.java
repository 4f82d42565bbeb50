/*
 * Dagger factory for the SyviLix presenter binding; both the instance get() and the static
 * provideSyviLixPresenter end in SyviLixModule.providePresenter.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

/**
 * Supplies SyviLixPresenter from SyviLixModule.providePresenter, pulling the view and
 * client from their providers on each get().
 */
public final class SyviLixModule_ProvideSyviLixPresenterFactory
    implements Factory<SyviLixPresenter> {
  /**
   * Nothing is cached here, so each provider's own scoping decides whether repeated get() calls
   * see the same view or client.
   */
  private Provider<SyviLixView> viewProvider;

  private Provider<NHClient> clientProvider;

  public SyviLixModule_ProvideSyviLixPresenterFactory(Provider<SyviLixView> viewProvider,
      Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SyviLixPresenter get() {
    return provideSyviLixPresenter(viewProvider.get(), clientProvider.get());
  }

  public static SyviLixPresenter provideSyviLixPresenter(
      SyviLixView view, NHClient client) {
    // A null from the module stops here with a NullPointerException carrying this message, so it
    // never reaches the injection site.
    return Preconditions.checkNotNull(
        SyviLixModule.providePresenter(view, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
