/*
 * Dagger members injector that fills three fields of an NHClient from providers. injectMembers
 * asks each provider for one value per call and assigns it, in the order box info, booster status,
 * gateway connector. The static inject methods each set a single field and can be called on their
 * own.
 */
package com.dorvovex.internetbox.ngti;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NHWLANBoxInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NHClient_MembersInjector implements MembersInjector<NHClient> {
  private final Provider<NHWLANBoxInfoProvider> wlanBoxInfoProvider;

  private final Provider<BoosterStatusProvider> boosterStatusProvider;

  private final Provider<NHGatewayConnector> gatewayConnectorProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call takes new results from get();
   * whether these are new or shared objects depends on how each type is bound.
   */
  public NHClient_MembersInjector(Provider<NHWLANBoxInfoProvider> wlanBoxInfoProvider,
      Provider<BoosterStatusProvider> boosterStatusProvider,
      Provider<NHGatewayConnector> gatewayConnectorProvider) {
    this.wlanBoxInfoProvider = wlanBoxInfoProvider;
    this.boosterStatusProvider = boosterStatusProvider;
    this.gatewayConnectorProvider = gatewayConnectorProvider;
  }

  @Override
  public void injectMembers(NHClient instance) {
    injectWlanBoxInfoProvider(instance, wlanBoxInfoProvider.get());
    injectBoosterStatusProvider(instance, boosterStatusProvider.get());
    injectGatewayConnector(instance, gatewayConnectorProvider.get());
  }

  public static void injectWlanBoxInfoProvider(
      NHClient instance, NHWLANBoxInfoProvider wlanBoxInfoProvider) {
    // The field is assigned directly, so the target field must be reachable from this package and
    // cannot be private.
    instance.nhwlanBoxInfoProvider = wlanBoxInfoProvider;
  }

  public static void injectBoosterStatusProvider(
      NHClient instance, BoosterStatusProvider boosterStatusProvider) {
    instance.boosterStatusProvider = boosterStatusProvider;
  }

  public static void injectGatewayConnector(
      NHClient instance, NHGatewayConnector gatewayConnector) {
    instance.nhGatewayConnector = gatewayConnector;
  }
}
