/*
 * Dagger members injector for WlanActivity that fills six fields: four coordinators, the fragment
 * injector and the NHClient. injectMembers requests one value from each stored provider per call
 * and assigns it through the matching static method, in declaration order. Those static methods
 * also let other code set a single field with a value it already holds. Each assignment writes the
 * activity's field directly, so those fields must stay non-private.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexCoordinator;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikCoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WlanActivity_MembersInjector implements MembersInjector<WlanActivity> {
  private final Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider;

  private final Provider<BoosterLoadingCoordinator> boosterLoadingCoordinatorProvider;

  private final Provider<DalroRexCoordinator> dalroRexCoordinatorProvider;

  private final Provider<BriviVikCoordinator> briviVikCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NHClient> nhClientProvider;

  /**
   * Stores providers rather than values, so nothing is created at construction; whether a get()
   * call returns a new or a shared object depends on how each type is bound.
   */
  public WlanActivity_MembersInjector(Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider,
      Provider<BoosterLoadingCoordinator> boosterLoadingCoordinatorProvider,
      Provider<DalroRexCoordinator> dalroRexCoordinatorProvider,
      Provider<BriviVikCoordinator> briviVikCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NHClient> nhClientProvider) {
    this.deviceLoadingCoordinatorProvider = deviceLoadingCoordinatorProvider;
    this.boosterLoadingCoordinatorProvider = boosterLoadingCoordinatorProvider;
    this.dalroRexCoordinatorProvider = dalroRexCoordinatorProvider;
    this.briviVikCoordinatorProvider = briviVikCoordinatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public void injectMembers(WlanActivity instance) {
    // Coordinators are set first and the NHClient last; if a provider throws, the sequence stops
    // and later fields stay unset.
    injectDeviceLoadingCoordinator(instance, deviceLoadingCoordinatorProvider.get());
    injectBoosterLoadingCoordinator(instance, boosterLoadingCoordinatorProvider.get());
    injectDalroRexCoordinator(instance, dalroRexCoordinatorProvider.get());
    injectBriviVikCoordinator(instance, briviVikCoordinatorProvider.get());
    // The fragment injector is a DispatchingAndroidInjector for Fragment, the same type
    // PopupActivity receives.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNhClient(instance, nhClientProvider.get());
  }

  public static void injectDeviceLoadingCoordinator(WlanActivity instance,
      DeviceLoadingCoordinator deviceLoadingCoordinator) {
    // Each static injector is a single field write; calling it again replaces the coordinator the
    // activity holds.
    instance.deviceLoadingCoordinator = deviceLoadingCoordinator;
  }

  public static void injectBoosterLoadingCoordinator(WlanActivity instance,
      BoosterLoadingCoordinator boosterLoadingCoordinator) {
    instance.boosterLoadingCoordinator = boosterLoadingCoordinator;
  }

  public static void injectDalroRexCoordinator(WlanActivity instance,
      DalroRexCoordinator dalroRexCoordinator) {
    instance.dalroRexCoordinator = dalroRexCoordinator;
  }

  public static void injectBriviVikCoordinator(WlanActivity instance,
      BriviVikCoordinator briviVikCoordinator) {
    instance.briviVikCoordinator = briviVikCoordinator;
  }

  public static void injectFragmentInjector(WlanActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNhClient(WlanActivity instance, NHClient nhClient) {
    // Like the other injectors, it overwrites any earlier value without a null check.
    instance.nhClient = nhClient;
  }
}
