/*
 * Builds the application's object graph. The constructor runs initialize once, and initialize
 * wraps every binding factory in DoubleCheck, so each object is made on its first get() and then
 * reused for the life of this component. Bindings feed one another through the provider fields.
 * The network chain (NHClient, URL provider, ApiClient, OkHttp and Retrofit builders, services)
 * and the screen chain (fragment adders and poppers, routers, presenters) are each assembled only
 * when first asked for. The AppComponent getters just call get() on one field, injectClient fills
 * three members of an NHClient made elsewhere, and ComponentBuilder supplies a default for any
 * module left unset.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.NHClient;

import app.symevan.internal.NavigationState;
import app.addbox.inject.AddBoxPresenter;
import app.caltetix.inject.CalteTixPresenter;
import app.caltetix.information.CalteTixInformationNavigator;
import app.analytics.AnalyticsModule;
import app.analytics.AnalyticsReporter;
import app.analytics.AnalyticsReporterFactory;
import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.booster.BoosterModule;
import app.booster.BoosterSourceFactory;
import app.booster.BoosterStatusFactory;
import app.booster.error.BoosterErrorPresenter;
import app.booster.info.HelpPresenter;
import app.booster.main.BoosterMainRouter;
import app.booster.reception.BoosterReceptionRouter;
import app.booster.reposition.RemoveAndRepositionRouter;
import app.booster.status.BoosterStatusLoader;
import app.booster.status.BoosterStatusRepository;
import app.booster.wizard.BoosterWizardRouter;
import app.ixterel.IxteRelRouter;
import app.changename.ChangeNameRouter;
import app.connectiontest.ConnectionTestRouter;
import app.lorvivia.LorviViaScreen;
import app.dalredex.DalreDexScreen;
import app.devicelist.error2.DeviceErrorPresenter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import app.details.ui.DeviceDetailsNavigator;
import app.devicedetails.DeviceDetailsRouter;
import app.devicedetails2.DeviceDetailsPresenter;
import app.devicelist.DeviceListPresenter;
import app.devicelist.error.DeviceListErrorPresenter;
import app.devicelist2.DeviceListLoadingPresenter;
import veldelor.VeldeLorPresenter;
import veldelor.information.ExtendingInformationPresenter;
import mirinex.FullDetailsPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.syravan.SyraVanRouter;
import app.prileno.PrileNoRouter;
import app.issuedetails.IssueDetailsRouter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;
import app.navigation2.FragmentPopper;
import app.navigation2.SimpleFragmentAdder;
import app.network.api.ApiClient;
import app.network.api.ApiClientProvider;
import app.network.api.ApiModule;
import app.network.api.ApiProvider;
import app.network.api.ProvideApiFactory;
import app.network.api.ProvideOkHttpBuilderFactory;
import app.network.api.ProvideOkHttpClientFactory;
import app.network.api.ProvideRetrofitBuilderFactory;
import app.network.api.ProvideTopologyServiceFactory;
import app.network.api.TimeoutApiProvider;
import app.network.api.TopologyService;
import app.network.api.UrlProviderProvider;
import app.syvilix.SyviLixNavigator;
import d.l.a.t.b.pairingui.PairingController;
import app.sysavel.SysaVelPresenter;
import app.powerup.PowerUpPresenter;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import app.wlan.suggestions.inject.SuggestionPresenter;
import app.brivivik.BriviVikController;
import brivivik.improvement.model.BriviVikImprovementController;
import sdk.NHClientMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each public Provider field holds one DoubleCheck-wrapped binding. Find a binding by the
 * Provider's type argument, because the field name alone does not tell what it holds.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Root of the network chain: the URL provider, the ApiClient and the analytics reporter all
     * take this provider, and getNHClient returns its single instance.
     */
    public Provider<NHClient> inject;

    /**
     * One URL provider instance is shared by the ApiClient, the main SahWsService and the timeout
     * SahWsService, since all three receive this same provider.
     */
    public Provider<ApiModule.UrlProvider> injectNhClient;

    /**
     * This ApiClient feeds the OkHttp builder, the Retrofit builder and the timeout service, and
     * injectClient also sets it on an NHClient.
     */
    public Provider<ApiClient> cookieStore;

    /**
     * The same Builder instance goes both to okHttpClient and to contextHolderSecondary, so both
     * start from one shared builder object.
     */
    public Provider<OkHttpClient.Builder> okHttpClientBuilder;

    public Provider<OkHttpClient> okHttpClient;

    public Provider<Retrofit.Builder> retrofitBuilder;

    /**
     * Main SahWsService, built from the Retrofit builder and the URL provider; getSpeedTest
     * returns it, and both the TopologyService and the booster repository are derived from it.
     */
    public Provider<SahWsService> contextHolder;

    /**
     * TopologyService derived from contextHolder; injectClient sets it on the NHClient it is
     * given.
     */
    public Provider<TopologyService> headerInterceptor;

    /**
     * The booster repository is built from contextHolder, and logStore builds its loader from this
     * repository, so the first loader request creates the repository too.
     */
    public Provider<BoosterStatusRepository> cacheStore;

    public Provider<BoosterStatusLoader> logStore;

    /**
     * Second SahWsService, built from the URL provider, the ApiClient and the OkHttp builder
     * directly, without okHttpClient or retrofitBuilder; getTimeoutService returns it, and it is a
     * separate instance from contextHolder.
     */
    public Provider<SahWsService> contextHolderSecondary;

    /**
     * FragmentAdder from CoreModule with no other dependencies; list, error, LED and booster
     * screens take it.
     */
    public Provider<FragmentAdder> appContext;

    public Provider<AddBoxPresenter> loggerProvider;

    /**
     * FragmentPopper from CoreModule with no other dependencies. It is the most widely shared
     * navigation binding, passed to most routers and presenters below.
     */
    public Provider<FragmentPopper> dataProvider;

    public Provider<SyviLixNavigator> cryptoProvider;

    public Provider<ChangeNameRouter> networkInfoProvider;

    public Provider<SyraVanRouter> authProvider;

    public Provider<DalreDexScreen> storageProvider;

    public Provider<PairingController> messageProvider;

    public Provider<PowerUpLedInfoNavigator> sslProvider;

    public Provider<PowerUpPresenter> apiProvider;

    public Provider<IxteRelRouter> pollingProvider;

    public Provider<LorviViaScreen> connectivityProvider;

    public Provider<ConnectionTestRouter> dnsProvider;

    public Provider<SysaVelPresenter> streamProvider;

    public Provider<IssueDetailsRouter> eventProvider;

    public Provider<CalteTixInformationNavigator> bandStore;

    public Provider<CalteTixPresenter> sessionManager;

    public Provider<ExtendingInformationPresenter> wifiSettings;

    public Provider<VeldeLorPresenter> deviceInfoProvider;

    public Provider<PrileNoRouter> boxStateProvider;

    /**
     * SimpleFragmentAdder from CoreModule. Only the top-level bindings take it: statusReporter,
     * profileStore, rebootService and eventBus.
     */
    public Provider<SimpleFragmentAdder> dispatcher;

    public Provider<DeviceListPresenter> timerProvider;

    public Provider<DeviceListErrorPresenter> resetProvider;

    public Provider<DeviceDetailsRouter> signalProvider;

    public Provider<LedPresenter> clockProvider;

    public Provider<DeviceUnpairPresenter> portProvider;

    public Provider<DevicePlacementPresenter> routerProvider;

    public Provider<DeviceDetailsPresenter> routingCache;

    /**
     * DeviceLoadingPresenter; it draws on six other bindings, more than any other field.
     */
    public Provider<DeviceLoadingPresenter> statusReporter;

    public Provider<NavigationState> accountHelper;

    public Provider<NetworkUtils> sessionHelper;

    public Provider<AnalyticsReporter> dataStore;

    public Provider<BoosterErrorPresenter> boosterErrorPresenter;

    public Provider<HelpPresenter> tokenStore;

    public Provider<BoosterMainRouter> profileStore;

    public Provider<BoosterWizardRouter> wifiStore;

    public Provider<BoosterReceptionRouter> guestStore;

    public Provider<RemoveAndRepositionRouter> lanStore;

    public Provider<DeviceListLoadingPresenter> ledStore;

    public Provider<DeviceErrorPresenter> upnpStore;

    public Provider<FullDetailsPresenter> updateStore;

    public Provider<BriviVikImprovementController> notificationsRepository;

    public Provider<DeviceDetailsNavigator> waitTimer;

    public Provider<DalroRexController> rebootService;

    public Provider<SuggestionPresenter> networkStatusProvider;

    public Provider<BriviVikController> eventBus;

    /**
     * ComponentBuilder.build fills every unset module before it calls this, so each argument it
     * passes is non-null.
     */
    public AppComponentImpl(ApiModule apiModuleParam, NHClientModule nHClientModuleParam, BoosterModule boosterModuleParam, ServiceModule serviceModuleParam, CoreModule coreModuleParam, NavigationStateModule navigationModuleParam, AnalyticsModule analyticsModuleParam) {
        initialize(apiModuleParam, nHClientModuleParam, boosterModuleParam, serviceModuleParam, coreModuleParam, navigationModuleParam, analyticsModuleParam);
    }

    /**
     * Each builder, and each build() on it, yields a separate component with its own set of single
     * instances.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Order matters here: each create(...) call reads the current value of the fields it is given.
     * A field read before it is assigned would be captured as null. For example, injectNhClient
     * takes this.inject, so inject must be assigned first. Wrapping only stores providers;
     * DoubleCheck defers making each object until its first get().
     */
    public final void initialize(final ApiModule apiModuleParam, final NHClientModule nHClientModuleParam, final BoosterModule boosterModuleParam, final ServiceModule serviceModuleParam, final CoreModule coreModuleParam, final NavigationStateModule navigationModuleParam, final AnalyticsModule analyticsModuleParam) {
        // Depends only on its module, so it can start the chain.
        this.inject = DoubleCheck.provider(NHClientFactory.create(nHClientModuleParam));
        this.injectNhClient = DoubleCheck.provider(UrlProviderProvider.create(apiModuleParam, this.inject));
        this.cookieStore = DoubleCheck.provider(ApiClientProvider.create(apiModuleParam, this.inject, this.injectNhClient));
        // OkHttp chain: the builder comes from the ApiClient, the client from the builder, and the
        // Retrofit builder from the client plus the ApiClient.
        this.okHttpClientBuilder = DoubleCheck.provider(ProvideOkHttpBuilderFactory.create(apiModuleParam, this.cookieStore));
        this.okHttpClient = DoubleCheck.provider(ProvideOkHttpClientFactory.create(apiModuleParam, this.okHttpClientBuilder));
        this.retrofitBuilder = DoubleCheck.provider(ProvideRetrofitBuilderFactory.create(apiModuleParam, this.okHttpClient, this.cookieStore));
        this.contextHolder = DoubleCheck.provider(ApiProvider.create(apiModuleParam, this.retrofitBuilder, this.injectNhClient));
        this.headerInterceptor = DoubleCheck.provider(ProvideTopologyServiceFactory.create(apiModuleParam, this.contextHolder));
        // Booster status: the repository is built from the main API service, and the loader is
        // built from that repository.
        this.cacheStore = DoubleCheck.provider(BoosterSourceFactory.create(boosterModuleParam, this.contextHolder));
        this.logStore = DoubleCheck.provider(BoosterStatusFactory.create(boosterModuleParam, this.cacheStore));
        // Built from three earlier fields, so it must follow the ApiClient and the OkHttp builder.
        this.contextHolderSecondary = DoubleCheck.provider(TimeoutApiProvider.create(apiModuleParam, this.injectNhClient, this.cookieStore, this.okHttpClientBuilder));
        this.appContext = DoubleCheck.provider(ProvideFragmentAdderFactory.create(coreModuleParam));
        this.loggerProvider = DoubleCheck.provider(ServiceModuleAddBoxPresenterFactory.create(serviceModuleParam, this.appContext));
        this.dataProvider = DoubleCheck.provider(CoreModuleFragmentPopperFactory.create(coreModuleParam));
        // Screen chain: nearly every binding from here on takes dataProvider, so it must be
        // assigned before all of them.
        this.cryptoProvider = DoubleCheck.provider(RepositoryFactory2.create(serviceModuleParam, this.dataProvider));
        this.networkInfoProvider = DoubleCheck.provider(ProvidesNetworkFactory.create(serviceModuleParam, this.dataProvider));
        // authProvider needs networkInfoProvider, and storageProvider needs authProvider, which
        // fixes the order of these three.
        this.authProvider = DoubleCheck.provider(DeviceServiceFactory.create(serviceModuleParam, this.dataProvider, this.networkInfoProvider));
        this.storageProvider = DoubleCheck.provider(ProvidesSecurityFactory.create(serviceModuleParam, this.dataProvider, this.authProvider));
        // PairingController combines four earlier bindings; cryptoProvider, storageProvider and
        // authProvider must already be assigned.
        this.messageProvider = DoubleCheck.provider(ScreenPresenterFactory.create(serviceModuleParam, this.dataProvider, this.cryptoProvider, this.storageProvider, this.authProvider));
        this.sslProvider = DoubleCheck.provider(HelperFactory.create(serviceModuleParam, this.appContext));
        // PowerUpPresenter needs the PairingController and the LED info navigator; pollingProvider
        // and connectivityProvider both build on it.
        this.apiProvider = DoubleCheck.provider(PresenterFactory.create(serviceModuleParam, this.dataProvider, this.messageProvider, this.sslProvider));
        this.pollingProvider = DoubleCheck.provider(ProvidesPairingFactory.create(serviceModuleParam, this.dataProvider, this.apiProvider));
        this.connectivityProvider = DoubleCheck.provider(ProvideLorviViaScreenFactory.create(serviceModuleParam, this.dataProvider, this.apiProvider));
        this.dnsProvider = DoubleCheck.provider(ProvideConnectionTestRouterFactory.create(serviceModuleParam, this.dataProvider, this.connectivityProvider));
        // pollingProvider and dnsProvider both descend from apiProvider, so when this is first
        // resolved they share the single PowerUpPresenter instance.
        this.streamProvider = DoubleCheck.provider(EngineFactory.create(serviceModuleParam, this.dataProvider, this.pollingProvider, this.dnsProvider));
        this.eventProvider = DoubleCheck.provider(StorageServiceFactory.create(serviceModuleParam, this.dataProvider, this.streamProvider));
        this.bandStore = DoubleCheck.provider(ProvidesServiceFactory.create(serviceModuleParam, this.dataProvider));
        // Takes eventProvider, bandStore and streamProvider, all assigned above.
        this.sessionManager = DoubleCheck.provider(ServiceModuleCalteTixPresenterFactory.create(serviceModuleParam, this.dataProvider, this.eventProvider, this.bandStore, this.streamProvider));
        this.wifiSettings = DoubleCheck.provider(ModuleProvidesFactory.create(serviceModuleParam, this.dataProvider));
        this.deviceInfoProvider = DoubleCheck.provider(ModuleProvidesWithDepsFactory.create(serviceModuleParam, this.dataProvider, this.sessionManager, this.wifiSettings));
        // PrileNoRouter needs deviceInfoProvider, which in turn needs sessionManager and
        // wifiSettings.
        this.boxStateProvider = DoubleCheck.provider(NetworkServiceFactory.create(serviceModuleParam, this.dataProvider, this.deviceInfoProvider));
        this.dispatcher = DoubleCheck.provider(CoreModuleSimpleFragmentAdderFactory.create(coreModuleParam));
        this.timerProvider = DoubleCheck.provider(ProvideDeviceListPresenterFactory.create(serviceModuleParam, this.appContext));
        this.resetProvider = DoubleCheck.provider(ProvideDeviceListErrorPresenterFactory.create(serviceModuleParam, this.appContext));
        this.signalProvider = DoubleCheck.provider(ProvideDeviceDetailsRouterFactory.create(serviceModuleParam, this.dataProvider));
        this.clockProvider = DoubleCheck.provider(ComponentBindingFactory.create(serviceModuleParam, this.appContext));
        this.portProvider = DoubleCheck.provider(RepositoryFactory3.create(serviceModuleParam, this.dataProvider, this.clockProvider));
        this.routerProvider = DoubleCheck.provider(ServiceFactory.create(serviceModuleParam, this.dataProvider));
        this.routingCache = DoubleCheck.provider(ProvideDeviceDetailsPresenterFactory.create(serviceModuleParam, this.dataProvider, this.signalProvider, this.portProvider, this.routerProvider, this.networkInfoProvider));
        // Must come after all six fields it takes. On the first getMonitor(), this resolves the
        // SimpleFragmentAdder, the two list presenters (which pull appContext), the
        // AddBoxPresenter, the DeviceDetailsPresenter (which pulls its four inputs) and the
        // PrileNoRouter chain.
        this.statusReporter = DoubleCheck.provider(NotificationsServiceFactory.create(serviceModuleParam, this.dispatcher, this.timerProvider, this.loggerProvider, this.resetProvider, this.routingCache, this.boxStateProvider));
        this.accountHelper = DoubleCheck.provider(NavigationStateModuleFactory.create(navigationModuleParam));
        this.sessionHelper = DoubleCheck.provider(ProvideApiFactory.create(apiModuleParam));
        // Takes inject, so the analytics reporter and getNHClient share one NHClient.
        this.dataStore = DoubleCheck.provider(AnalyticsReporterFactory.create(analyticsModuleParam, this.inject));
        this.boosterErrorPresenter = DoubleCheck.provider(ProvidesDualServiceFactory.create(serviceModuleParam, this.appContext, this.clockProvider));
        this.tokenStore = DoubleCheck.provider(ProvidesDeviceFactory.create(serviceModuleParam, this.appContext));
        // BoosterMainRouter needs boosterErrorPresenter and tokenStore, so those two come first.
        this.profileStore = DoubleCheck.provider(ProvidesTripleServiceFactory.create(serviceModuleParam, this.dispatcher, this.boosterErrorPresenter, this.tokenStore));
        this.wifiStore = DoubleCheck.provider(ProvidesSettingsFactory.create(serviceModuleParam, this.dataProvider));
        this.guestStore = DoubleCheck.provider(ProvidesLoadingFactory.create(serviceModuleParam, this.appContext));
        this.lanStore = DoubleCheck.provider(ProvidesDeviceHelperFactory.create(serviceModuleParam, this.appContext));
        this.ledStore = DoubleCheck.provider(SettingsFactory.create(serviceModuleParam, this.appContext));
        this.upnpStore = DoubleCheck.provider(RepositoryFactory.create(serviceModuleParam, this.appContext));
        this.updateStore = DoubleCheck.provider(ServiceProviderFactory.create(serviceModuleParam, this.dataProvider));
        // DeviceDetailsNavigator combines updateStore, networkInfoProvider, clockProvider and
        // guestStore, so it must follow all four.
        this.waitTimer = DoubleCheck.provider(CompositeServiceFactory.create(serviceModuleParam, this.dataProvider, this.updateStore, this.networkInfoProvider, this.clockProvider, this.guestStore));
        // DalroRexController is assigned after ledStore, upnpStore and waitTimer, which it takes.
        this.rebootService = DoubleCheck.provider(UseCaseFactory.create(serviceModuleParam, this.dispatcher, this.ledStore, this.upnpStore, this.waitTimer));
        this.networkStatusProvider = DoubleCheck.provider(ProvideSuggestionPresenterFactory.create(serviceModuleParam, this.dataProvider));
        // The improvement controller needs networkStatusProvider, and eventBus then needs this
        // controller, which fixes the order of the last three.
        this.notificationsRepository = DoubleCheck.provider(ProvideBriviVikImprovementControllerFactory.create(serviceModuleParam, this.dataProvider, this.networkStatusProvider));
        this.eventBus = DoubleCheck.provider(ProvideBriviVikControllerFactory.create(serviceModuleParam, this.dispatcher, this.notificationsRepository));
    }

    // Members injection for an NHClient created outside the component.
    public final NHClient injectClient(NHClient instance) {
        // The providers behind these three get() calls trace back to inject through the URL
        // provider and the ApiClient, so the first call here can build the component's own
        // NHClient and the whole network chain.
        NHClientMembersInjector.injectTopologyService(instance, this.headerInterceptor.get());
        NHClientMembersInjector.injectBoosterStatusLoader(instance, this.logStore.get());
        NHClientMembersInjector.injectApiClient(instance, this.cookieStore.get());
        // Returns the same instance it was given, now with its three members set.
        return instance;
    }


    @Override
    public void injectNHClient(NHClient nhClient) {
        // Discards the returned instance; the caller's object is filled in place.
        injectClient(nhClient);
    }

    @Override
    public VeldeLorPresenter getUpdater() {
        // Like every getter here, this returns the cached instance after the first call; only the
        // first call runs the factory chain.
        return deviceInfoProvider.get();
    }

    @Override
    public DeviceListErrorPresenter getEventHandler() {
        return resetProvider.get();
    }

    @Override
    public NetworkUtils getDebugService() {
        // NetworkUtils comes from ApiModule alone and does not touch the NHClient chain.
        return sessionHelper.get();
    }

    @Override
    public DeviceLoadingPresenter getMonitor() {
        // The first call builds the widest chain in the graph, as traced where statusReporter is
        // assigned; later calls return that same presenter.
        return statusReporter.get();
    }

    @Override
    public IxteRelRouter getSettingsHolder() {
        return pollingProvider.get();
    }

    @Override
    public DeviceListPresenter getPrefs() {
        return timerProvider.get();
    }

    @Override
    public BriviVikController getSchedule() {
        return eventBus.get();
    }

    @Override
    public SahWsService getSpeedTest() {
        // Returns the Retrofit-based service; getTimeoutService returns the other SahWsService
        // instance.
        return contextHolder.get();
    }

    @Override
    public NHClient getNHClient() {
        // The same NHClient that feeds the URL provider, the ApiClient and the analytics reporter.
        return inject.get();
    }

    @Override
    public DevicePlacementPresenter getParser() {
        return routerProvider.get();
    }

    @Override
    public DeviceDetailsNavigator getDeviceDetailsNavigator() {
        // The first call also creates updateStore, networkInfoProvider, clockProvider and
        // guestStore if they do not exist yet.
        return waitTimer.get();
    }

    @Override
    public LedPresenter getOverlay() {
        return clockProvider.get();
    }

    @Override
    public BoosterWizardRouter getBoosterWizardRouter() {
        return wifiStore.get();
    }

    @Override
    public IssueDetailsRouter getIssueDetailsRouter() {
        return eventProvider.get();
    }

    @Override
    public FullDetailsPresenter getLocale() {
        return updateStore.get();
    }

    @Override
    public DalroRexController getFormatter() {
        // Resolving this pulls in the SimpleFragmentAdder, both list bindings and the
        // DeviceDetailsNavigator chain.
        return rebootService.get();
    }

    @Override
    public ChangeNameRouter getMainProvider() {
        // This ChangeNameRouter is the instance also handed to authProvider, routingCache and
        // waitTimer.
        return this.networkInfoProvider.get();
    }

    @Override
    public SahWsService getTimeoutService() {
        // Built without okHttpClient or retrofitBuilder; it shares only the URL provider, the
        // ApiClient and the OkHttp builder with the main service.
        return this.contextHolderSecondary.get();
    }

    @Override
    public ExtendingInformationPresenter getDeviceHandler() {
        return this.wifiSettings.get();
    }

    @Override
    public LorviViaScreen getLorviViaScreen() {
        return this.connectivityProvider.get();
    }

    @Override
    public ConnectionTestRouter getStatusService() {
        return this.dnsProvider.get();
    }

    @Override
    public AddBoxPresenter getConfigService() {
        return this.loggerProvider.get();
    }

    @Override
    public PowerUpPresenter getCommandService() {
        return this.apiProvider.get();
    }

    @Override
    public SysaVelPresenter getSettingsService() {
        return this.streamProvider.get();
    }

    @Override
    public NavigationState getNavigationState() {
        // NavigationState comes from NavigationStateModule alone, with no dependencies on other
        // fields.
        return this.accountHelper.get();
    }

    @Override
    public RemoveAndRepositionRouter getRemoveAndRepositionRouter() {
        return this.lanStore.get();
    }

    @Override
    public DeviceDetailsPresenter getWifiService() {
        return this.routingCache.get();
    }

    @Override
    public BoosterStatusRepository getUpdateService() {
        // Same repository instance that the booster status loader wraps.
        return this.cacheStore.get();
    }

    @Override
    public PrileNoRouter getPrileNoRouter() {
        return this.boxStateProvider.get();
    }

    @Override
    public SuggestionPresenter getLogService() {
        return this.networkStatusProvider.get();
    }

    @Override
    public DeviceDetailsRouter getSessionHolder() {
        return this.signalProvider.get();
    }

    @Override
    public SyraVanRouter getAuthService() {
        return this.authProvider.get();
    }

    @Override
    public DeviceListLoadingPresenter getPhoneService() {
        return this.ledStore.get();
    }

    @Override
    public BoosterReceptionRouter getHttpClient() {
        return this.guestStore.get();
    }

    @Override
    public AnalyticsReporter getCacheService() {
        // The first call creates the NHClient if nothing else has asked for it yet.
        return this.dataStore.get();
    }

    @Override
    public DeviceUnpairPresenter getStoreService() {
        return this.portProvider.get();
    }

    @Override
    public DalreDexScreen getDalreDexScreen() {
        return this.storageProvider.get();
    }

    @Override
    public PairingController getDataStore() {
        return this.messageProvider.get();
    }

    @Override
    public CalteTixPresenter getViewModel() {
        return this.sessionManager.get();
    }

    @Override
    public BoosterMainRouter getEventBus() {
        return this.profileStore.get();
    }

    @Override
    public PowerUpLedInfoNavigator getRepository() {
        return this.sslProvider.get();
    }

    @Override
    public BriviVikImprovementController getBriviVikImprovementController() {
        return this.notificationsRepository.get();
    }

    /**
     * The public fields let a caller supply a configured module before build(); any field left
     * null gets a module made with its no-argument constructor.
     */
    public static final class ComponentBuilder {
        public ApiModule apiModule;

        public NHClientModule nHClientModule;

        public BoosterModule boosterModule;

        public ServiceModule serviceModule;

        public CoreModule coreModule;

        public NavigationStateModule navigationModule;

        public AnalyticsModule analyticsModule;

        public ComponentBuilder() {
        }

        /**
         * Defaults are stored back into the fields, so a second build() reuses the same module
         * objects but returns a new component with separate single instances.
         */
        public AppComponent build() {
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.nHClientModule == null) {
                this.nHClientModule = new NHClientModule();
            }
            if (this.boosterModule == null) {
                this.boosterModule = new BoosterModule();
            }
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (this.coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (this.navigationModule == null) {
                this.navigationModule = new NavigationStateModule();
            }
            if (this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            return new AppComponentImpl(this.apiModule, this.nHClientModule, this.boosterModule, this.serviceModule, this.coreModule, this.navigationModule, this.analyticsModule);
        }
    }
}
