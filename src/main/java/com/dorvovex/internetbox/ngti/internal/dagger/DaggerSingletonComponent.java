/*
 * Holds one instance per component of every network object, render and coordinator, and hands them
 * out through the SingletonComponent accessor methods. Builder supplies default modules, the
 * private constructor passes them to initialize(), and initialize() wraps each module factory in
 * DoubleCheck, so the first get() creates the object and later calls return the cached one.
 * Providers are chained in dependency order: NHClient feeds the domain provider and gateway
 * connector. Those feed the OkHttp and Retrofit pair behind InternetBoxApi, which in turn feeds
 * nHWLANBoInfoProvider and the booster objects. injectNHClient() pushes three of these memoized
 * objects into a caller's NHClient.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClient_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule;
import com.dorvovex.internetbox.ngti.internal.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule_ProvideBoosterInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.booster.BoosterModule_ProvideBoosterStatusProviderFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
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
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NHWLANBoxInfoProvider;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideApiFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideApiLongTimeOutFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideDomainProviderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNHGatewayConnectorFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNHWLANBoInfoProviderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideNetworkUtilsFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideOkHttpBuilderFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideOkHttpClientFactory;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule_ProvideRetrofitBuilderFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSingletonComponent implements SingletonComponent {
    /**
     * Root of the network chain: the domain provider, the gateway connector and Analytics are each
     * wired to this provider, and nhClient() returns its cached NHClient.
     */
    private Provider<NHClient> nHClientProvider;

    /**
     * One DomainProvider is wired into the gateway connector, the standard API and
     * provideApiLongTimeOutProvider, so all three receive the same domain object.
     */
    private Provider<NetworkModule.DomainProvider> domainProviderProvider;

    /**
     * The single gateway connector goes to the OkHttp builder, the Retrofit builder and
     * provideApiLongTimeOutProvider. Through injectNHClientMembers() it also goes into every
     * NHClient passed to injectNHClient().
     */
    private Provider<NHGatewayConnector> nHGatewayConnectorProvider;

    /**
     * The same OkHttpClient.Builder object is given to both the shared OkHttpClient factory and
     * the provideApiLongTimeOutProvider factory. OkHttpClient.Builder is mutable, so a setting
     * either consumer applies to it stays on the builder the other one receives, depending on
     * which get() runs first.
     */
    private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

    /**
     * Wired only into the Retrofit builder factory; no accessor returns it.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Standard API behind internetBoxApi(); nHWLANBoInfoProvider and the booster interactor are
     * both wired to this one instance.
     */
    private Provider<InternetBoxApi> provideApiProvider;

    private Provider<NHWLANBoxInfoProvider> nHWLANBoInfoProvider;

    /**
     * Wired to the standard API; the same interactor also feeds provideBoosterStatusProvider and
     * is returned by boosterInteractor().
     */
    private Provider<BoosterInteractor> provideBoosterInteractorProvider;

    /**
     * Takes the booster interactor rather than the API, and its instance is pushed into NHClient
     * by injectNHClientMembers().
     */
    private Provider<BoosterStatusProvider> provideBoosterStatusProvider;

    /**
     * A second InternetBoxApi in its own DoubleCheck, behind internetBoxApiWithTimeout30(). Its
     * factory gets the domain provider, gateway connector and OkHttp builder, but not the shared
     * OkHttpClient or Retrofit builder from this component.
     */
    private Provider<InternetBoxApi> provideApiLongTimeOutProvider;

    /**
     * Each coordinator below takes exactly one render. Of the 38 coordinator providers, 25 receive
     * providesPopRenderProvider, 9 receive this DetailsRender provider and 4 receive
     * providesMainRenderProvider, so whatever state a render keeps is seen by every coordinator in
     * its group.
     */
    private Provider<DetailsRender> providesDetailsRenderProvider;

    private Provider<AddBoxCoordinator> providesAddBoxCoordinatorProvider;

    /**
     * This single PopRender is passed to the SyviLix, pairing, CalteTix, VeldeLor, device-details,
     * full-details and BriviVik coordinators alike.
     */
    private Provider<PopRender> providesPopRenderProvider;

    private Provider<SyviLixCoordinator> providesSyviLixCoordinatorProvider;

    private Provider<ChangeNameCoordinator> providesChangeNameCoordinatorProvider;

    private Provider<SyraVanCoordinator> providesSyraVanCoordinatorProvider;

    private Provider<DalreDexCoordinator> providesDalreDexCoordinatorProvider;

    private Provider<PairingCoordinator> providesPairingCoordinatorProvider;

    private Provider<PowerUpLedInfoCoordinator> providesPowerUpLedInfoCoordinatorProvider;

    private Provider<PowerUpCoordinator> providesPowerUpCoordinatorProvider;

    private Provider<IxteRelCoordinator> providesIxteRelCoordinatorProvider;

    private Provider<LorviViaCoordinator> providesLorviViaCoordinatorProvider;

    private Provider<ConnectionTestCoordinator> providesConnectionTestCoordinatorProvider;

    private Provider<SysaVelCoordinator> providesSysaVelCoordinatorProvider;

    private Provider<IssueDetailsCoordinator> providesIssueDetailsCoordinatorProvider;

    private Provider<CalteTixInformationCoordinator> providesCalteTixInformationCoordinatorProvider;

    private Provider<CalteTixCoordinator> providesCalteTixCoordinatorProvider;

    private Provider<ExtendingInformationCoordinator> providesExtendingInformationCoordinatorProvider;

    private Provider<VeldeLorCoordinator> providesVeldeLorCoordinatorProvider;

    private Provider<PrileNoCoordinator> providesPrileNoCoordinatorProvider;

    /**
     * MainRender goes only to DeviceLoading, BoosterLoading, DalroRex and BriviVik; none of these
     * four is passed on to any other coordinator factory.
     */
    private Provider<MainRender> providesMainRenderProvider;

    private Provider<DeviceListCoordinator> providesDeviceListCoordinatorProvider;

    private Provider<DeviceListErrorCoordinator> providesDeviceListErrorCoordinatorProvider;

    private Provider<DeviceDetailsCoordinator> providesDeviceDetailsCoordinatorProvider;

    /**
     * LedBehaviour is wired into both DeviceUnpair and FullDetailsList and is also returned by
     * ledBehaviourCoordinator(), so all three reach the same object.
     */
    private Provider<LedBehaviourCoordinator> providesLedBehaviourCoordinatorProvider;

    private Provider<DeviceUnpairCoordinator> providesDeviceUnpairCoordinatorProvider;

    private Provider<DevicePlacementCoordinator> providesDevicePlacementCoordinatorProvider;

    private Provider<DeviceDetailsHolderCoordinator> providesDeviceDetailsHolderCoordinatorProvider;

    private Provider<DeviceLoadingCoordinator> providesDeviceLoadingCoordinatorProvider;

    private Provider<Settings> provideSettingsProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    /**
     * Wired to the same NHClient provider that nhClient() reads, not to a separate NHClient.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<BoosterErrorCoordinator> providesBoosterErrorCoordinatorProvider;

    private Provider<BoosterInfoCoordinator> providesBoosterInfoCoordinatorProvider;

    private Provider<BoosterLoadingCoordinator> providesBoosterLoadingCoordinatorProvider;

    private Provider<BoosterWizardCoordinator> providesBoosterWizardCoordinatorProvider;

    private Provider<FullDeviceListCoordinator> providesFullDeviceListCoordinatorProvider;

    private Provider<FullDeviceListErrorCoordinator> providesFullDeviceListErrorCoordinatorProvider;

    private Provider<FullDetailsIconListCoordinator> providesFullDetailsIconListCoordinatorProvider;

    private Provider<FullDetailsListCoordinator> providesFullDetailsListCoordinatorProvider;

    private Provider<DalroRexCoordinator> providesDalroRexCoordinatorProvider;

    private Provider<BriviVikSuggestionsCoordinator> providesBriviVikSuggestionsCoordinatorProvider;

    private Provider<BriviVikImprovementCoordinator> providesBriviVikImprovementCoordinatorProvider;

    private Provider<BriviVikCoordinator> providesBriviVikCoordinatorProvider;

    /**
     * Private, so builder() is the only way in; every module argument is non-null because
     * Builder.build() replaces each missing module before calling this.
     */
    private DaggerSingletonComponent(NetworkModule networkModuleParam,
                                     NHModule nHModuleParam,
                                     BoosterModule boosterModuleParam,
                                     CoordinatorsModule coordinatorsModuleParam,
                                     RendersModule rendersModuleParam,
                                     SettingsModule settingsModuleParam,
                                     AnalyticsModule analyticsModuleParam) {

        initialize(networkModuleParam, nHModuleParam, boosterModuleParam, coordinatorsModuleParam, rendersModuleParam, settingsModuleParam, analyticsModuleParam);

    }

    /**
     * Each call gives a fresh Builder; components built from different Builders keep separate
     * DoubleCheck caches and therefore separate singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only assigns provider fields; DoubleCheck.provider wraps each factory so that the object
     * behind a field is requested on that wrapper's first get().
     */
    private void initialize(final NetworkModule networkModuleParam,
                            final NHModule nHModuleParam,
                            final BoosterModule boosterModuleParam,
                            final CoordinatorsModule coordinatorsModuleParam,
                            final RendersModule rendersModuleParam,
                            final SettingsModule settingsModuleParam,
                            final AnalyticsModule analyticsModuleParam) {

        // Order matters: each create() call reads the provider fields at the moment it runs, so a
        // field must be assigned above every line that passes it. For example, moving the
        // ChangeName assignment below SyraVan would hand SyraVan's factory a null provider.
        // DoubleCheck locks on its first get(), so concurrent first calls still yield a single
        // instance.
        this.nHClientProvider =
                DoubleCheck.provider(
                        NHModule_ProvideNHClientFactory.create(nHModuleParam));

        this.domainProviderProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideDomainProviderFactory.create(
                                networkModuleParam, nHClientProvider));

        // Needs both nHClientProvider and domainProviderProvider, so it must stay below both.
        this.nHGatewayConnectorProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideNHGatewayConnectorFactory.create(
                                networkModuleParam, nHClientProvider, domainProviderProvider));

        // This one builder object then feeds both okHttpClientProvider just below and
        // provideApiLongTimeOutProvider further down.
        this.okHttpClientBuilderProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpBuilderFactory.create(
                                networkModuleParam, nHGatewayConnectorProvider));

        this.okHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                networkModuleParam, okHttpClientBuilderProvider));

        // The Retrofit builder receives the gateway connector directly and is also tied to it
        // through the OkHttp client's builder; both paths resolve to the same memoized connector.
        this.provideRetrofitBuilderProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRetrofitBuilderFactory.create(
                                networkModuleParam, okHttpClientProvider, nHGatewayConnectorProvider));

        // The API combines the Retrofit builder with the domain provider; nHWLANBoInfoProvider and
        // the booster interactor read this provider, so they follow it.
        this.provideApiProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideApiFactory.create(
                                networkModuleParam, provideRetrofitBuilderProvider, domainProviderProvider));

        this.nHWLANBoInfoProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideNHWLANBoInfoProviderFactory.create(
                                networkModuleParam, provideApiProvider));

        this.provideBoosterInteractorProvider =
                DoubleCheck.provider(
                        BoosterModule_ProvideBoosterInteractorFactory.create(
                                boosterModuleParam, provideApiProvider));

        // Depends on the interactor, which depends on the API, so this must remain below both of
        // them.
        this.provideBoosterStatusProvider =
                DoubleCheck.provider(
                        BoosterModule_ProvideBoosterStatusProviderFactory.create(
                                boosterModuleParam, provideBoosterInteractorProvider));

        // Placed after the domain provider, connector and OkHttp builder it reads. It does not
        // depend on provideApiProvider, so neither API provider waits on the other.
        this.provideApiLongTimeOutProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideApiLongTimeOutFactory.create(
                                networkModuleParam,
                                domainProviderProvider,
                                nHGatewayConnectorProvider,
                                okHttpClientBuilderProvider));

        // Renders take only RendersModule and no other provider, so the three render assignments
        // only need to precede the coordinators that read them.
        this.providesDetailsRenderProvider =
                DoubleCheck.provider(
                        RendersModule_ProvidesDetailsRenderFactory.create(rendersModuleParam));

        // AddBox needs only the DetailsRender; the same instance is later wired into
        // DeviceLoading.
        this.providesAddBoxCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesAddBoxCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesPopRenderProvider =
                DoubleCheck.provider(
                        RendersModule_ProvidesPopRenderFactory.create(rendersModuleParam));

        // SyviLix is wired only into Pairing and has no accessor of its own.
        this.providesSyviLixCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesSyviLixCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // This one ChangeNameCoordinator is reused by SyraVan, DeviceDetailsHolder
        // and FullDetailsList, and is also returned by changeNameCoordinator(). Any state it keeps
        // is shared by all of them.
        this.providesChangeNameCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesChangeNameCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // Shared by both DalreDex and Pairing below, so both see the same
        // SyraVanCoordinator.
        this.providesSyraVanCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesSyraVanCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesChangeNameCoordinatorProvider));

        // The same DalreDex is returned by dalreDexCoordinator() and passed to Pairing below.
        this.providesDalreDexCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDalreDexCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesSyraVanCoordinatorProvider));

        // Pairing gets the SyraVan coordinator directly and also through
        // DalreDex; both paths resolve to the same memoized instance.
        this.providesPairingCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesPairingCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesSyviLixCoordinatorProvider,
                                providesDalreDexCoordinatorProvider,
                                providesSyraVanCoordinatorProvider));

        // Uses DetailsRender, while PowerUp, which takes it next, uses PopRender.
        this.providesPowerUpLedInfoCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        // The single PowerUp instance is passed to both IxteRel and LorviVia.
        this.providesPowerUpCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesPowerUpCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesPairingCoordinatorProvider,
                                providesPowerUpLedInfoCoordinatorProvider));

        // IxteRel feeds SysaVel, so SysaVel reaches PowerUp both through IxteRel and through
        // ConnectionTest and LorviVia; DoubleCheck makes both paths one PowerUp.
        this.providesIxteRelCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesIxteRelCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesPowerUpCoordinatorProvider));

        this.providesLorviViaCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesLorviViaCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesPowerUpCoordinatorProvider));

        // ConnectionTest is tied to PowerUp only through LorviVia.
        this.providesConnectionTestCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesLorviViaCoordinatorProvider));

        // SysaVel is reused by IssueDetails and CalteTix, so both of them reach the same
        // instance.
        this.providesSysaVelCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesSysaVelCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesIxteRelCoordinatorProvider,
                                providesConnectionTestCoordinatorProvider));

        this.providesIssueDetailsCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesSysaVelCoordinatorProvider));

        // CalteTixInformation is wired only into CalteTix and has no accessor of its own.
        this.providesCalteTixInformationCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesCalteTixInformationCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // CalteTix reaches SysaVel twice, directly and via IssueDetails; both references
        // are the same object.
        this.providesCalteTixCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesCalteTixCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesIssueDetailsCoordinatorProvider,
                                providesCalteTixInformationCoordinatorProvider,
                                providesSysaVelCoordinatorProvider));

        // ExtendingInformation takes only PopRender; it feeds VeldeLor and is also returned by
        // extendingInformationCoordinator().
        this.providesExtendingInformationCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // This is the top of the adding chain (VeldeLor, then CalteTix, IssueDetails,
        // SysaVel and so on). A get() here builds every coordinator in that chain that has not
        // yet been created.
        this.providesVeldeLorCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesVeldeLorCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesCalteTixCoordinatorProvider,
                                providesExtendingInformationCoordinatorProvider));

        // PrileNo heads a chain eleven providers deep: PrileNo, VeldeLor, CalteTix, IssueDetails,
        // SysaVel, IxteRel, PowerUp, Pairing, DalreDex, SyraVan and ChangeName, each wired to the
        // next.
        this.providesPrileNoCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesPrileNoCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesVeldeLorCoordinatorProvider));

        // MainRender is assigned here, just before the first coordinator that reads it.
        this.providesMainRenderProvider =
                DoubleCheck.provider(
                        RendersModule_ProvidesMainRenderFactory.create(rendersModuleParam));

        this.providesDeviceListCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceListCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesDeviceListErrorCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesDeviceDetailsCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        this.providesLedBehaviourCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesDeviceUnpairCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesLedBehaviourCoordinatorProvider));

        this.providesDevicePlacementCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // Gathers four coordinators, DeviceDetails, DeviceUnpair, DevicePlacement and ChangeName,
        // so all four must be assigned above this line.
        this.providesDeviceDetailsHolderCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesDeviceDetailsCoordinatorProvider,
                                providesDeviceUnpairCoordinatorProvider,
                                providesDevicePlacementCoordinatorProvider,
                                providesChangeNameCoordinatorProvider));

        // Wired to six providers: MainRender, DeviceList, AddBox, DeviceListError,
        // DeviceDetailsHolder and PrileNo. Through PrileNo it sits one level above the eleven-deep
        // chain, so it ends twelve levels down at ChangeName. It also reaches ChangeName through
        // DeviceDetailsHolder, and both routes resolve to the same memoized instance.
        this.providesDeviceLoadingCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesMainRenderProvider,
                                providesDeviceListCoordinatorProvider,
                                providesAddBoxCoordinatorProvider,
                                providesDeviceListErrorCoordinatorProvider,
                                providesDeviceDetailsHolderCoordinatorProvider,
                                providesPrileNoCoordinatorProvider));

        // Settings, NetworkUtils and Analytics are passed to no coordinator factory. Their
        // position after the coordinators works because they need only their modules and, for
        // Analytics, nHClientProvider, which is assigned first.
        this.provideSettingsProvider =
                DoubleCheck.provider(
                        SettingsModule_ProvideSettingsFactory.create(settingsModuleParam));

        this.provideNetworkUtilsProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideNetworkUtilsFactory.create(networkModuleParam));

        this.provideAnalyticsProvider =
                DoubleCheck.provider(
                        AnalyticsModule_ProvideAnalyticsFactory.create(
                                analyticsModuleParam, nHClientProvider));

        this.providesBoosterErrorCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesBoosterInfoCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        // BoosterLoading combines MainRender with BoosterError and BoosterInfo, which both use
        // DetailsRender. No booster coordinator receives the booster interactor or status
        // provider.
        this.providesBoosterLoadingCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesMainRenderProvider,
                                providesBoosterErrorCoordinatorProvider,
                                providesBoosterInfoCoordinatorProvider));

        // No other factory receives BoosterWizard; it is reached only through
        // boosterWizardCoordinator().
        this.providesBoosterWizardCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        this.providesFullDeviceListCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesFullDeviceListErrorCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory.create(
                                coordinatorsModuleParam, providesDetailsRenderProvider));

        this.providesFullDetailsIconListCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        // FullDetailsList also takes the shared LedBehaviour, which DeviceUnpair holds too.
        // Together with ChangeName, this ties the full-details tree and the device-details tree to
        // two common coordinator objects.
        this.providesFullDetailsListCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesFullDetailsIconListCoordinatorProvider,
                                providesChangeNameCoordinatorProvider,
                                providesLedBehaviourCoordinatorProvider));

        // DalroRex combines MainRender with the full device list, its error coordinator and
        // FullDetailsList, in that argument order.
        this.providesDalroRexCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesDalroRexCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesMainRenderProvider,
                                providesFullDeviceListCoordinatorProvider,
                                providesFullDeviceListErrorCoordinatorProvider,
                                providesFullDetailsListCoordinatorProvider));

        this.providesBriviVikSuggestionsCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory.create(
                                coordinatorsModuleParam, providesPopRenderProvider));

        this.providesBriviVikImprovementCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesPopRenderProvider,
                                providesBriviVikSuggestionsCoordinatorProvider));

        // Ends a three-level chain: BriviVik takes BriviVikImprovement, which takes
        // BriviVikSuggestions, so the suggestions provider must be assigned first.
        this.providesBriviVikCoordinatorProvider =
                DoubleCheck.provider(
                        CoordinatorsModule_ProvidesBriviVikCoordinatorFactory.create(
                                coordinatorsModuleParam,
                                providesMainRenderProvider,
                                providesBriviVikImprovementCoordinatorProvider));
    }

    /**
     * Fills the three injected members of an NHClient supplied by the caller;
     * injectNHClientMembers() returns that argument, but the value is discarded here.
     */
    @Override
    public void injectNHClient(NHClient nHClient) {
        injectNHClientMembers(nHClient);
    }

    /**
     * Repeated calls return the same API object for this component.
     */
    @Override
    public InternetBoxApi internetBoxApi() {
        return provideApiProvider.get();
    }

    /**
     * Served from its own DoubleCheck, apart from the provider behind internetBoxApi().
     */
    @Override
    public InternetBoxApi internetBoxApiWithTimeout30() {
        return provideApiLongTimeOutProvider.get();
    }

    @Override
    public AddBoxCoordinator addBoxCoordinator() {
        return providesAddBoxCoordinatorProvider.get();
    }

    /**
     * Returns the same CalteTix instance that VeldeLor's factory is given.
     */
    @Override
    public CalteTixCoordinator calteTixCoordinator() {
        return providesCalteTixCoordinatorProvider.get();
    }

    @Override
    public IxteRelCoordinator ixteRelCoordinator() {
        return providesIxteRelCoordinatorProvider.get();
    }

    @Override
    public ConnectionTestCoordinator connectionTestCoordinator() {
        return providesConnectionTestCoordinatorProvider.get();
    }

    @Override
    public LorviViaCoordinator lorviViaCoordinator() {
        return providesLorviViaCoordinatorProvider.get();
    }

    @Override
    public IssueDetailsCoordinator issueDetailsCoordinator() {
        return providesIssueDetailsCoordinatorProvider.get();
    }

    /**
     * Returns the PowerUp that IxteRel and LorviVia are wired to.
     */
    @Override
    public PowerUpCoordinator powerUpCoordinator() {
        return providesPowerUpCoordinatorProvider.get();
    }

    @Override
    public PowerUpLedInfoCoordinator powerUpLedInfoCoordinator() {
        return providesPowerUpLedInfoCoordinatorProvider.get();
    }

    @Override
    public PairingCoordinator pairingCoordinator() {
        return providesPairingCoordinatorProvider.get();
    }

    /**
     * Returns the SysaVel shared by IssueDetails and CalteTix.
     */
    @Override
    public SysaVelCoordinator sysaVelCoordinator() {
        return providesSysaVelCoordinatorProvider.get();
    }

    @Override
    public PrileNoCoordinator prileNoCoordinator() {
        return providesPrileNoCoordinatorProvider.get();
    }

    @Override
    public VeldeLorCoordinator veldeLorCoordinator() {
        return providesVeldeLorCoordinatorProvider.get();
    }

    @Override
    public ExtendingInformationCoordinator extendingInformationCoordinator() {
        return providesExtendingInformationCoordinatorProvider.get();
    }

    @Override
    public DalreDexCoordinator dalreDexCoordinator() {
        return providesDalreDexCoordinatorProvider.get();
    }

    /**
     * Returns the SyraVan that DalreDex and Pairing are wired to.
     */
    @Override
    public SyraVanCoordinator syraVanCoordinator() {
        return providesSyraVanCoordinatorProvider.get();
    }

    /**
     * The first call resolves through the six providers wired into DeviceLoading; later calls
     * return the cached coordinator.
     */
    @Override
    public DeviceLoadingCoordinator deviceLoadingCoordinator() {
        return providesDeviceLoadingCoordinatorProvider.get();
    }

    @Override
    public DeviceListCoordinator deviceListCoordinator() {
        return providesDeviceListCoordinatorProvider.get();
    }

    @Override
    public DeviceListErrorCoordinator deviceListErrorCoordinator() {
        return providesDeviceListErrorCoordinatorProvider.get();
    }

    @Override
    public DeviceDetailsCoordinator deviceDetailsCoordinator() {
        return providesDeviceDetailsCoordinatorProvider.get();
    }

    @Override
    public DeviceUnpairCoordinator deviceUnpairCoordinator() {
        return providesDeviceUnpairCoordinatorProvider.get();
    }

    @Override
    public DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator() {
        return providesDeviceDetailsHolderCoordinatorProvider.get();
    }

    @Override
    public DevicePlacementCoordinator devicePlacementCoordinator() {
        return providesDevicePlacementCoordinatorProvider.get();
    }

    @Override
    public Settings settings() {
        return provideSettingsProvider.get();
    }

    @Override
    public NetworkUtils networkUtils() {
        return provideNetworkUtilsProvider.get();
    }

    /**
     * Returns the module-provided NHClient, which can be a different object from any NHClient
     * passed to injectNHClient().
     */
    @Override
    public NHClient nhClient() {
        return nHClientProvider.get();
    }

    @Override
    public Analytics analytics() {
        return provideAnalyticsProvider.get();
    }

    @Override
    public BoosterInteractor boosterInteractor() {
        return provideBoosterInteractorProvider.get();
    }

    @Override
    public BoosterLoadingCoordinator boosterLoadingCoordinator() {
        return providesBoosterLoadingCoordinatorProvider.get();
    }

    @Override
    public BoosterWizardCoordinator boosterWizardCoordinator() {
        return providesBoosterWizardCoordinatorProvider.get();
    }

    @Override
    public DalroRexCoordinator dalroRexCoordinator() {
        return providesDalroRexCoordinatorProvider.get();
    }

    @Override
    public FullDeviceListCoordinator fullDeviceListCoordinator() {
        return providesFullDeviceListCoordinatorProvider.get();
    }

    @Override
    public FullDetailsListCoordinator fullDetailsListCoordinator() {
        return providesFullDetailsListCoordinatorProvider.get();
    }

    @Override
    public FullDetailsIconListCoordinator fullDetailsIconListCoordinator() {
        return providesFullDetailsIconListCoordinatorProvider.get();
    }

    @Override
    public ChangeNameCoordinator changeNameCoordinator() {
        return providesChangeNameCoordinatorProvider.get();
    }

    @Override
    public BriviVikCoordinator briviVikCoordinator() {
        return providesBriviVikCoordinatorProvider.get();
    }

    @Override
    public BriviVikImprovementCoordinator briviVikImprovementCoordinator() {
        return providesBriviVikImprovementCoordinatorProvider.get();
    }

    @Override
    public BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator() {
        return providesBriviVikSuggestionsCoordinatorProvider.get();
    }

    @Override
    public LedBehaviourCoordinator ledBehaviourCoordinator() {
        return providesLedBehaviourCoordinatorProvider.get();
    }

    /**
     * Pulls nHWLANBoInfoProvider, the booster status provider and the gateway connector, in that
     * order. Whichever call first reaches each of them creates it, and later injections into other
     * NHClient objects receive the same three instances.
     */
    private NHClient injectNHClientMembers(NHClient instance) {
        // nHWLANBoInfoProvider is wired to the standard API, so this get() can be the first to
        // reach the API chain.
        NHClient_MembersInjector.injectWlanBoxInfoProvider(instance, nHWLANBoInfoProvider.get());
        NHClient_MembersInjector.injectBoosterStatusProvider(instance, provideBoosterStatusProvider.get());
        NHClient_MembersInjector.injectGatewayConnector(instance, nHGatewayConnectorProvider.get());
        return instance;
    }

    /**
     * Its module fields start null and are set only by build() in this class.
     */
    public static final class Builder {
        private NetworkModule networkModule;

        private NHModule nHModule;

        private BoosterModule boosterModule;

        private CoordinatorsModule coordinatorsModule;

        private RendersModule rendersModule;

        private SettingsModule settingsModule;

        private AnalyticsModule analyticsModule;

        private Builder() {
        }

        /**
         * Replaces each null module with a new default instance, then constructs the component.
         * The modules are stored back into the Builder, so calling build() twice on one Builder
         * gives two components that share module objects but keep separate DoubleCheck caches.
         */
        public SingletonComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (nHModule == null) {
                this.nHModule = new NHModule();
            }
            if (boosterModule == null) {
                this.boosterModule = new BoosterModule();
            }
            if (coordinatorsModule == null) {
                this.coordinatorsModule = new CoordinatorsModule();
            }
            if (rendersModule == null) {
                this.rendersModule = new RendersModule();
            }
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // Argument order must match the constructor: network, nH, booster, coordinators,
            // renders, settings, analytics.
            return new DaggerSingletonComponent(
                    networkModule,
                    nHModule,
                    boosterModule,
                    coordinatorsModule,
                    rendersModule,
                    settingsModule,
                    analyticsModule);
        }
    }
}
