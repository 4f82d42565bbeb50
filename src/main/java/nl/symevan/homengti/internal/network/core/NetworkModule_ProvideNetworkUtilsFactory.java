/*
 * Dagger Factory with no dependencies: each get() calls NetworkModule.provideNetworkUtils, which
 * creates a new NetworkUtils.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.network.NetworkUtils;

public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory {
  private final NetworkModule module;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  public NetworkUtils provideInstance() {
    return provideNetworkUtils(module);
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(NetworkModule module) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
