/*
 * Supplies a DalroRexInteractor by taking an api and a client from its providers and passing them
 * to the module's provider method.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListModule_ProvideDalroRexInteractorFactory implements
        Factory {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<NHClient> clientProvider;

  @Override
  public Object get() {
    return provideDalroRexInteractor();
  }

  public DalroRexInteractor provideDalroRexInteractor() {
    return proxyProvideDalroRexInteractor(apiProvider.get(), clientProvider.get());
  }

  public static DalroRexInteractor proxyProvideDalroRexInteractor(
      InternetBoxApi api,
      NHClient client) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(FullDeviceListModule.provideDalroRexInteractor(api, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
