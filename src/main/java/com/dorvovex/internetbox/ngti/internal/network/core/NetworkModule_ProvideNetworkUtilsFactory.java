/*
 * Dagger Factory with no dependencies: get() and the static provideNetworkUtils both call
 * NetworkModule.provideNetworkUtils.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module);
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(NetworkModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
