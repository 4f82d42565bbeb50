/*
 * Fills NHClient's three @Inject fields from Dagger providers. The constructor stores one provider
 * per field. injectMembers casts its target to NHClient and calls injectFields, which asks each
 * provider for a value and writes it through the matching static setter. The setters can also be
 * called on their own to set a single field.
 */
package nl.symevan.homengti;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.core.NHGatewayConnector;
import nl.symevan.homengti.internal.network.core.NHWLANBoxInfoProvider;

/**
 * NHClient_MembersInjector class
 * @see MembersInjector
 */
public final class NHClient_MembersInjector implements MembersInjector {
  /**
   * Providers are kept instead of values, so each injection asks for the values at the time it
   * runs.
   */
  private Provider<NHWLANBoxInfoProvider> nhwlanBoxInfoProviderProvider;
  private Provider<BoosterStatusProvider> boosterStatusProviderProvider;
  private Provider<NHGatewayConnector> nhGatewayConnectorProvider;

  public NHClient_MembersInjector(Provider<NHWLANBoxInfoProvider> nhwlanBoxInfoProviderProvider,
      Provider<BoosterStatusProvider> boosterStatusProviderProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    this.nhwlanBoxInfoProviderProvider = nhwlanBoxInfoProviderProvider;
    this.boosterStatusProviderProvider = boosterStatusProviderProvider;
    this.nhGatewayConnectorProvider = nhGatewayConnectorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Because the raw MembersInjector accepts any Object, passing something other than an NHClient
    // throws ClassCastException here.
    injectFields((NHClient) instance);
  }

  /**
   * Inject fields
   * @param instance NHClient
   * @see NHWLANBoxInfoProvider
   * @see BoosterStatusProvider
   * @see NHGatewayConnector
   * @see NHClient
   */
  public void injectFields(NHClient instance) {
    // Until this has run, NHClient's checkWLANBoxInfo, checkBoosterStatus and
    // remoteAccessStateChanged would dereference null fields.
    setNhwlanBoxInfoProvider(instance, nhwlanBoxInfoProviderProvider.get());
    setBoosterStatusProvider(instance, boosterStatusProviderProvider.get());
    setNhGatewayConnector(instance, nhGatewayConnectorProvider.get());
  }

  /**
   * Sets nhwlanBoxInfoProvider
   * @param instance NHClient
   * @param nhwlanBoxInfoProvider NHWLANBoxInfoProvider
   */
  public static void setNhwlanBoxInfoProvider(NHClient instance,
      NHWLANBoxInfoProvider nhwlanBoxInfoProvider) {
    // The field is package-private, so this direct write works only because this class is in
    // NHClient's package.
    instance.nhwlanBoxInfoProvider = nhwlanBoxInfoProvider;
  }

  /**
   * Sets boosterStatusProvider
   * @param instance NHClient
   * @param boosterStatusProvider BoosterStatusProvider
   */
  public static void setBoosterStatusProvider(NHClient instance,
      BoosterStatusProvider boosterStatusProvider) {
    instance.boosterStatusProvider = boosterStatusProvider;
  }

  /**
   * Sets NHGatewayConnector
   * @param instance NHClient
   * @param nhGatewayConnector NHGatewayConnector
   */
  public static void setNhGatewayConnector(NHClient instance,
      NHGatewayConnector nhGatewayConnector) {
    instance.nhGatewayConnector = nhGatewayConnector;
  }
}
