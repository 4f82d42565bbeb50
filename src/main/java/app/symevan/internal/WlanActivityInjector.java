/*
 * Fills the six injected fields of the WLAN activity from Dagger providers: the device loading,
 * booster, device list and BriviVik flow objects, the fragment dispatching injector and the
 * client. injectMembers rejects a null activity and asks each provider for a value on every call,
 * while the static inject methods each set one field from a ready value without checks. create is
 * a plain factory that forwards all six providers to the constructor.
 */
package app.symevan.internal;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import app.booster.main.BoosterMainRouter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.brivivik.BriviVikController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WlanActivityInjector implements MembersInjector<WlanActivity> {
  private final Provider<DeviceLoadingPresenter> defaultFlowProvider;

  private final Provider<BoosterMainRouter> boosterFlowProvider;

  private final Provider<DalroRexController> deviceListFlowProvider;

  private final Provider<BriviVikController> briviVikFlowProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NHClient> nhClientProvider;

  public WlanActivityInjector(Provider<DeviceLoadingPresenter> defaultFlowProvider,
      Provider<BoosterMainRouter> boosterFlowProvider,
      Provider<DalroRexController> deviceListFlowProvider,
      Provider<BriviVikController> briviVikFlowProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NHClient> nhClientProvider) {
    // Each assert runs only when assertions are enabled; without them a null provider is stored
    // and fails with a NullPointerException only when injectMembers calls get() on it.
    assert defaultFlowProvider != null;
    this.defaultFlowProvider = defaultFlowProvider;
    assert boosterFlowProvider != null;
    this.boosterFlowProvider = boosterFlowProvider;
    assert deviceListFlowProvider != null;
    this.deviceListFlowProvider = deviceListFlowProvider;
    assert briviVikFlowProvider != null;
    this.briviVikFlowProvider = briviVikFlowProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert nhClientProvider != null;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public void injectMembers(WlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are requested in declaration order; if a provider throws, the fields assigned before
    // it keep their new values and the later ones stay unchanged.
    instance.defaultFlow = defaultFlowProvider.get();
    instance.boosterFlow = boosterFlowProvider.get();
    instance.deviceListFlow = deviceListFlowProvider.get();
    instance.briviVikFlow = briviVikFlowProvider.get();
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.nhClient = nhClientProvider.get();
  }

  public static MembersInjector<WlanActivity> create(
      Provider<DeviceLoadingPresenter> defaultFlowProvider,
      Provider<BoosterMainRouter> boosterFlowProvider,
      Provider<DalroRexController> deviceListFlowProvider,
      Provider<BriviVikController> briviVikFlowProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NHClient> nhClientProvider) {
    // Argument order must match the constructor's; every provider has a distinct type parameter,
    // so the compiler rejects a swapped pair.
    return new WlanActivityInjector(defaultFlowProvider, boosterFlowProvider, deviceListFlowProvider, briviVikFlowProvider, fragmentInjectorProvider, nhClientProvider); 
  }

  /**
   * Assigns the field directly with no null check on either argument, so it can also set the flow
   * to null.
   */
  public static void injectDefaultFlow(WlanActivity instance,
      DeviceLoadingPresenter defaultFlow) {
    instance.defaultFlow = defaultFlow;
  }

  public static void injectBoosterFlow(WlanActivity instance, BoosterMainRouter boosterFlow) {
    instance.boosterFlow = boosterFlow;
  }

  public static void injectDeviceListFlow(WlanActivity instance,
      DalroRexController deviceListFlow) {
    instance.deviceListFlow = deviceListFlow;
  }

  public static void injectBriviVikFlow(WlanActivity instance, BriviVikController briviVikFlow) {
    instance.briviVikFlow = briviVikFlow;
  }

  public static void injectFragmentInjector(WlanActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNhClient(WlanActivity instance, NHClient nhClient) {
    instance.nhClient = nhClient;
  }
}
