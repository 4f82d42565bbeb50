/*
 * Assigns WlanActivity's six injected fields from providers. The constructor keeps one provider
 * per field. injectMembers casts its argument to WlanActivity, and injectActivity calls get on
 * each provider once and passes the result to a static setter that writes the matching
 * package-visible field.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.dalrorex.DalroRexCoordinator;
import nl.symevan.homengti.internal.brivivik.BriviVikCoordinator;

public final class WlanActivity_MembersInjector implements MembersInjector {
    /**
     * Each provider is asked for a value once per injected activity; whether the same instance
     * comes back each time depends on how the provider was bound.
     */
    private Provider<DeviceLoadingCoordinator> deviceLoadingProvider;
    private Provider<BoosterLoadingCoordinator> boosterLoadingProvider;
    private Provider<DalroRexCoordinator> dalroRexProvider;
    private Provider<BriviVikCoordinator> briviVikProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<NHClient> clientProvider;

    public WlanActivity_MembersInjector(Provider<DeviceLoadingCoordinator> deviceLoadingProvider,
                                        Provider<BoosterLoadingCoordinator> boosterLoadingProvider,
                                        Provider<DalroRexCoordinator> dalroRexProvider,
                                        Provider<BriviVikCoordinator> briviVikProvider,
                                        Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                        Provider<NHClient> clientProvider) {
        this.deviceLoadingProvider = deviceLoadingProvider;
        this.boosterLoadingProvider = boosterLoadingProvider;
        this.dalroRexProvider = dalroRexProvider;
        this.briviVikProvider = briviVikProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than a WlanActivity throws ClassCastException here.
        injectActivity((WlanActivity) instance);

    }

    public void injectActivity(WlanActivity instance) {

        // Assignment order does not matter to the activity, since none of these fields is read
        // until onCreate continues after injectDependencies returns.
        injectDeviceLoadingCoordinator(instance, deviceLoadingProvider.get());
        injectBoosterLoadingCoordinator(instance, boosterLoadingProvider.get());
        injectDalroRexCoordinator(instance, dalroRexProvider.get());
        injectBriviVikCoordinator(instance, briviVikProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectClient(instance, clientProvider.get());
    }

    /**
     * Each static setter writes one field and needs no provider, so it can also be called with a
     * ready-made value; this one supplies the coordinator used when no mode flag is set.
     */
    public static void injectDeviceLoadingCoordinator(WlanActivity instance,
                                                      DeviceLoadingCoordinator deviceLoadingCoordinator) {

        instance.deviceLoadingCoordinator = deviceLoadingCoordinator;
    }

    public static void injectBoosterLoadingCoordinator(WlanActivity instance,
                                                       BoosterLoadingCoordinator boosterLoadingCoordinator) {

        // Supplies the coordinator WlanActivity uses when the "booster" flag is set.
        instance.boosterLoadingCoordinator = boosterLoadingCoordinator;
    }

    public static void injectDalroRexCoordinator(WlanActivity instance,
                                                          DalroRexCoordinator dalroRexCoordinator) {

        // Supplies the coordinator WlanActivity uses when the "full_device_list" flag is set.
        instance.dalroRexCoordinator = dalroRexCoordinator;
    }

    public static void injectBriviVikCoordinator(WlanActivity instance,
                                                 BriviVikCoordinator briviVikCoordinator) {

        // Supplies the coordinator WlanActivity uses when the "wlan_test" flag is set.
        instance.briviVikCoordinator = briviVikCoordinator;
    }

    public static void injectFragmentInjector(WlanActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {

        // The value set here is what supportFragmentInjector returns to fragments of this
        // activity.
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectClient(WlanActivity instance, NHClient client) {

        // The client set here is the one whose listener WlanActivity.finish notifies.
        instance.client = client;
    }
}
