/*
 * Dagger module giving two FullDeviceListErrorPresenter bindings, told apart by the @Named
 * qualifiers "local" and "internet". Each comes from a ViewModelUtils provider built for the
 * matching error fragment.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class FullDeviceListErrorModule {

  @Provides
  @Named("local")
  static FullDeviceListErrorPresenter providePresenter(
      FullDeviceListErrorNoLocalNetworkView errorFragment) {
    // FullDeviceListErrorPresenter::new is the factory handed to the provider, and get asks it for
    // an instance of that class.
    return ViewModelUtils.createProvider(
            errorFragment,
            FullDeviceListErrorPresenter::new)
        .get(FullDeviceListErrorPresenter.class);
  }

  @Provides
  @Named("internet")
  static FullDeviceListErrorPresenter provideInternetPresenter(
      FullDeviceListErrorNoInternetView errorFragment) {
    // Same as the "local" binding, but the provider is built for the no-internet fragment.
    return ViewModelUtils.createProvider(
        errorFragment,
        FullDeviceListErrorPresenter::new)
        .get(FullDeviceListErrorPresenter.class);
  }
}
