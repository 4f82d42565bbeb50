package app.symevan;

import com.dorvovex.internetbox.ngti.NHClient;

import app.symevan.internal.api.gateway.ModuleConnector;
import app.symevan.internal.api.gateway.WlanInfoProvider;
import app.symevan.internal.booster.status.BoosterStatusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills NHClient's three fields. It calls each provider's get() once
 * per injection.
 */
public final class NHClientInjector implements MembersInjector<NHClient> {
  private final Provider<WlanInfoProvider> nhwlanBoxInfoProvider;

  private final Provider<BoosterStatusProvider> boosterStatusProvider;

  private final Provider<ModuleConnector> nhGatewayConnector;

  public NHClientInjector(Provider<WlanInfoProvider> nhwlanBoxInfoProvider,
      Provider<BoosterStatusProvider> boosterStatusProvider,
      Provider<ModuleConnector> nhGatewayConnector) {
    // These asserts run only with assertions enabled. Otherwise a null provider shows up later as
    // a NullPointerException in injectMembers.
    assert nhwlanBoxInfoProvider != null;
    this.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
    assert boosterStatusProvider != null;
    this.boosterStatusProvider = boosterStatusProvider;
    assert nhGatewayConnector != null;
    this.nhGatewayConnector = nhGatewayConnector;
  }

  @Override
  public void injectMembers(NHClient instance) {
    // A null instance fails fast with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider.get();
    instance.boosterStatusProvider = boosterStatusProvider.get();
    instance.nhGatewayConnector = nhGatewayConnector.get();
  }

  public static MembersInjector<NHClient> create(
      Provider<WlanInfoProvider> nhwlanBoxInfoProvider,
      Provider<BoosterStatusProvider> boosterStatusProvider,
      Provider<ModuleConnector> nhGatewayConnector) {
    return new NHClientInjector(nhwlanBoxInfoProvider, boosterStatusProvider, nhGatewayConnector); 
  }

  /**
   * Static setters inject one field without building an injector. They do no null check.
   */
  public static void injectWlanBoxInfoProvider(NHClient instance, WlanInfoProvider nhwlanBoxInfoProvider) {
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
  }

  public static void injectBoosterStatusProvider(NHClient instance,
      BoosterStatusProvider boosterStatusProvider) {
    instance.boosterStatusProvider = boosterStatusProvider;
  }

  public static void injectGatewayConnector(NHClient instance, ModuleConnector nhGatewayConnector) {
    instance.nhGatewayConnector = nhGatewayConnector;
  }
}
