/*
 * Builds a FullDetailsIconListInteractor on each get. It asks the stored provider for the box API
 * at that moment and passes it to the module method, and a null result fails the null check.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory implements Factory {
  private Provider<InternetBoxApi> apiProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    // The provider is only stored here, so no API instance is requested until get.
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return getInteractor();
  }

  public FullDetailsIconListInteractor getInteractor() {
    // The API is fetched at each call, so later changes in what the provider supplies are picked
    // up.
    return provideInteractor(apiProvider.get());
  }

  /**
   * Proxies {@link FullDetailsIconListModule#provideFullDetailsIconListInteractor(InternetBoxApi)}.
   */
  public static FullDetailsIconListInteractor provideInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
