/*
 * Fills three fields of an NHClient instance from Dagger providers. The constructor or create
 * stores the providers, and injectMembers pulls one value from each provider and assigns it. The
 * static inject methods each set a single field directly from a ready value, without the providers
 * and without the null check on the instance.
 */
package app.symevan;

import com.dorvovex.internetbox.ngti.NHClient;

import app.booster.status.BoosterStatusLoader;
import app.network.api.ApiClient;
import app.network.api.TopologyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NHClientInjector implements MembersInjector<NHClient> {
  private final Provider<TopologyService> nhwlanBoxInfoProvider;

  private final Provider<BoosterStatusLoader> boosterStatusProvider;

  private final Provider<ApiClient> nhGatewayConnector;

  public NHClientInjector(Provider<TopologyService> nhwlanBoxInfoProvider,
      Provider<BoosterStatusLoader> boosterStatusProvider,
      Provider<ApiClient> nhGatewayConnector) {
    // These assert checks run only when assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException when injectMembers calls get() on it.
    assert nhwlanBoxInfoProvider != null;
    this.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
    assert boosterStatusProvider != null;
    this.boosterStatusProvider = boosterStatusProvider;
    assert nhGatewayConnector != null;
    this.nhGatewayConnector = nhGatewayConnector;
  }

  @Override
  public void injectMembers(NHClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so whether clients share an instance depends on the
    // scope of the provider, not on this class.
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider.get();
    instance.boosterStatusProvider = boosterStatusProvider.get();
    instance.nhGatewayConnector = nhGatewayConnector.get();
  }

  public static MembersInjector<NHClient> create(
      Provider<TopologyService> nhwlanBoxInfoProvider,
      Provider<BoosterStatusLoader> boosterStatusProvider,
      Provider<ApiClient> nhGatewayConnector) {
    return new NHClientInjector(nhwlanBoxInfoProvider, boosterStatusProvider, nhGatewayConnector); 
  }

  public static void injectWlanBoxInfoProvider(NHClient instance, TopologyService nhwlanBoxInfoProvider) {
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
  }

  public static void injectBoosterStatusProvider(NHClient instance,
      BoosterStatusLoader boosterStatusProvider) {
    instance.boosterStatusProvider = boosterStatusProvider;
  }

  public static void injectGatewayConnector(NHClient instance, ApiClient nhGatewayConnector) {
    instance.nhGatewayConnector = nhGatewayConnector;
  }
}
