/*
 * Dagger factory that builds the DalroRexInteractor for the full device list. Each get() call
 * pulls an InternetBoxApi and an NHClient from their providers and hands both to the module's
 * provider method, so the module method runs again on every call.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.dalrorex.DalroRexInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDeviceListModule_ProvideDalroRexInteractorFactory implements Factory<DalroRexInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<NHClient> clientProvider;

  public FullDeviceListModule_ProvideDalroRexInteractorFactory(Provider<InternetBoxApi> apiProvider, Provider<NHClient> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DalroRexInteractor get() {
    return provideDalroRexInteractor(this.apiProvider.get(), this.clientProvider.get());
  }

  public static DalroRexInteractor provideDalroRexInteractor(InternetBoxApi api, NHClient lowLevelClient) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(FullDeviceListModule.provideDalroRexInteractor(api, lowLevelClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
