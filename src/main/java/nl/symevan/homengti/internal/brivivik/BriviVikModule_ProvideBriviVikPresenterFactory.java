/*
 * Supplies a BriviVikPresenter by taking the view, client and interactor from three providers and
 * delegating to BriviVikModule.providePresenter. checkNotNull turns a null result into an
 * exception with the given message. get returns what createInstance builds, typed as Object.
 */
package nl.symevan.homengti.internal.brivivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class BriviVikModule_ProvideBriviVikPresenterFactory implements Factory {
  private Provider<BriviVikView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<BriviVikInteractor> interactorProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public BriviVikPresenter createInstance() {
    // Each call asks all three providers again before delegating.
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get());
  }

  public static BriviVikPresenter providePresenter(BriviVikView view, NHClient client, BriviVikInteractor interactor) {
    return Preconditions.checkNotNull(BriviVikModule.providePresenter(view, client, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
