/*
 * Root singleton-scoped Dagger graph that combines seven modules and exposes their objects through
 * provision methods: networking, an NHClient, analytics, a booster interactor, settings and many
 * screen coordinators. Code outside the graph calls these methods to obtain each object, and
 * Dagger builds any dependencies on the way. Bindings marked @Singleton in the installed modules,
 * such as NHClient, Settings and the renderers, are created at most once per component instance,
 * so every caller of a given component shares them. injectNHClient is the one method that fills in
 * an object the component did not create.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                NetworkModule.class,
                RendersModule.class,
                CoordinatorsModule.class,
                SettingsModule.class,
                NHModule.class,
                AnalyticsModule.class,
                BoosterModule.class,
        }
)
public interface SingletonComponent {

    // Each no-argument method returns the binding for its return type; calling it again gives the
    // same object only when that binding is scoped.
    NetworkUtils networkUtils();
    NHClient nhClient();
    Analytics analytics();

    BoosterInteractor boosterInteractor();
    BoosterLoadingCoordinator boosterLoadingCoordinator();
    BoosterWizardCoordinator boosterWizardCoordinator();
    DalroRexCoordinator dalroRexCoordinator();
    FullDeviceListCoordinator fullDeviceListCoordinator();
    FullDetailsListCoordinator fullDetailsListCoordinator();
    FullDetailsIconListCoordinator fullDetailsIconListCoordinator();
    ChangeNameCoordinator changeNameCoordinator();
    BriviVikCoordinator briviVikCoordinator();
    BriviVikImprovementCoordinator briviVikImprovementCoordinator();
    BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator();
    LedBehaviourCoordinator ledBehaviourCoordinator();

    // Members-injection method: Dagger fills the @Inject fields and methods of the NHClient passed
    // in and returns nothing. It does not create or replace that object.
    void injectNHClient(NHClient nhClient);

    // The unqualified InternetBoxApi binding, distinct from the named one below.
    InternetBoxApi internetBoxApi();

    // The qualifier chooses a separate InternetBoxApi binding; the string must match the
    // provider's @Named value exactly, or the graph fails to compile.
    @Named("INTERNETBOX_API_TIMEOUT_30")
    InternetBoxApi internetBoxApiWithTimeout30();

    // Coordinators get no qualifiers; each is found by its class alone, so only one binding per
    // coordinator type may exist in the graph.
    AddBoxCoordinator addBoxCoordinator();
    CalteTixCoordinator calteTixCoordinator();
    IxteRelCoordinator ixteRelCoordinator();
    ConnectionTestCoordinator connectionTestCoordinator();
    LorviViaCoordinator lorviViaCoordinator();
    IssueDetailsCoordinator issueDetailsCoordinator();
    PowerUpCoordinator powerUpCoordinator();
    PowerUpLedInfoCoordinator powerUpLedInfoCoordinator();
    PairingCoordinator pairingCoordinator();
    SysaVelCoordinator sysaVelCoordinator();
    PrileNoCoordinator prileNoCoordinator();
    VeldeLorCoordinator veldeLorCoordinator();
    ExtendingInformationCoordinator extendingInformationCoordinator();
    DalreDexCoordinator dalreDexCoordinator();
    SyraVanCoordinator syraVanCoordinator();
    DeviceLoadingCoordinator deviceLoadingCoordinator();
    DeviceListCoordinator deviceListCoordinator();
    DeviceListErrorCoordinator deviceListErrorCoordinator();
    DeviceDetailsCoordinator deviceDetailsCoordinator();
    DeviceUnpairCoordinator deviceUnpairCoordinator();
    DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator();
    DevicePlacementCoordinator devicePlacementCoordinator();

    // Settings comes from SettingsModule's singleton provider, so every call on one component
    // returns the same Settings object.
    Settings settings();
}
