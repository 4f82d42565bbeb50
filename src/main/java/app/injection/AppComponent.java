/*
 * Root graph of the app: it combines the seven listed modules and exposes the network client,
 * navigation state, web services, analytics reporter and the presenters and routers built in
 * ServiceModule. A component that declares this one as a dependency, such as ActivityComponent,
 * can reach only the bindings listed here. Each @Singleton binding is created once per instance of
 * this component and then returned to every caller.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.NHClient;

import app.symevan.internal.NavigationState;
import app.addbox.inject.AddBoxPresenter;
import app.caltetix.inject.CalteTixPresenter;
import app.analytics.AnalyticsModule;
import app.analytics.AnalyticsReporter;
import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.network.api.ApiModule;
import app.booster.BoosterModule;
import app.booster.main.BoosterMainRouter;
import app.booster.reception.BoosterReceptionRouter;
import app.booster.reposition.RemoveAndRepositionRouter;
import app.booster.status.BoosterStatusRepository;
import app.booster.wizard.BoosterWizardRouter;
import app.ixterel.IxteRelRouter;
import app.changename.ChangeNameRouter;
import app.dalredex.DalreDexScreen;
import app.connectiontest.ConnectionTestRouter;
import app.lorvivia.LorviViaScreen;
import app.devicedetails2.DeviceDetailsPresenter;
import app.details.ui.DeviceDetailsNavigator;
import app.devicedetails.DeviceDetailsRouter;
import app.devicelist.DeviceListPresenter;
import app.devicelist.error.DeviceListErrorPresenter;
import app.devicelist2.DeviceListLoadingPresenter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import veldelor.VeldeLorPresenter;
import veldelor.information.ExtendingInformationPresenter;
import mirinex.FullDetailsPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.syravan.SyraVanRouter;
import app.prileno.PrileNoRouter;
import app.issuedetails.IssueDetailsRouter;
import app.led.popup.LedPresenter;
import d.l.a.t.b.pairingui.PairingController;
import app.sysavel.SysaVelPresenter;
import app.powerup.PowerUpPresenter;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import app.wlan.suggestions.inject.SuggestionPresenter;
import app.brivivik.BriviVikController;
import brivivik.improvement.model.BriviVikImprovementController;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApiModule.class,
        CoreModule.class,
        ServiceModule.class,
        NavigationStateModule.class,
        NHClientModule.class,
        AnalyticsModule.class,
        BoosterModule.class
})
public interface AppComponent {
    NHClient getNHClient();

     // Backed by NavigationStateModule's @Singleton method, so every caller shares one
     // NavigationState.
     NavigationState getNavigationState();

    SahWsService getSpeedTest();

    // The qualifier selects a separately bound SahWsService, so this call and getSpeedTest() can
    // return different instances; the named binding has to exist in one of the listed modules.
    @Named("INTERNETBOX_API_TIMEOUT_30")
    SahWsService getTimeoutService();

    // Provision methods are matched by return type and qualifier, never by name; for example
    // getCacheService() yields the AnalyticsReporter binding and getPrefs() yields
    // DeviceListPresenter.
    AnalyticsReporter getCacheService();

    // Members-injection method: it fills the injectable members of an NHClient the caller already
    // created, rather than building one, and returns nothing.
    void injectNHClient(NHClient httpClient);

    SuggestionPresenter getLogService();

    DeviceListPresenter getPrefs();

    PowerUpPresenter getCommandService();

    DeviceListLoadingPresenter getPhoneService();

    ConnectionTestRouter getStatusService();

    ChangeNameRouter getMainProvider();

    DeviceDetailsPresenter getWifiService();

    DeviceListErrorPresenter getEventHandler();

    DevicePlacementPresenter getParser();

    // On a fresh graph the first call builds most of ServiceModule, down to ChangeNameRouter
    // through the PrileNoRouter branch.
    DeviceLoadingPresenter getMonitor();

    AddBoxPresenter getConfigService();

    LedPresenter getOverlay();

    ExtendingInformationPresenter  getDeviceHandler();

    DeviceUnpairPresenter getStoreService();

    BoosterMainRouter getEventBus();

    NetworkUtils getDebugService();

    SysaVelPresenter getSettingsService();

    SyraVanRouter getAuthService();

    BoosterStatusRepository getUpdateService();

    DeviceDetailsRouter getSessionHolder();

    PowerUpLedInfoNavigator getRepository();

    VeldeLorPresenter getUpdater();

    IxteRelRouter getSettingsHolder();

    FullDetailsPresenter getLocale();

    PairingController getDataStore();

    CalteTixPresenter getViewModel();

    BoosterReceptionRouter getHttpClient();

    BriviVikController getSchedule();

    DalroRexController getFormatter();

    BriviVikImprovementController getBriviVikImprovementController();

    LorviViaScreen getLorviViaScreen();

    RemoveAndRepositionRouter getRemoveAndRepositionRouter();

    PrileNoRouter getPrileNoRouter();

    DalreDexScreen getDalreDexScreen();

    DeviceDetailsNavigator getDeviceDetailsNavigator();

    BoosterWizardRouter getBoosterWizardRouter();

    IssueDetailsRouter getIssueDetailsRouter();
}
