/*
 * Dagger-style activity component that injects two activities and, through a class-keyed map of
 * subcomponent builder providers, 79 view classes. The constructor stores the AppComponent and
 * runs initialize(), which fills every builder Provider field. activityInjectorFactories() wraps
 * those fields in a fresh map, and fragmentInjector() turns that map into a
 * DispatchingAndroidInjector that is handed to each activity. When a view is injected, its builder
 * is seeded with the view, and build() checks the seed and returns an impl. The impl's inject()
 * first sets the analytics tracker from getCacheService(), then the view's other members from
 * AppComponent getters and static module calls.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * ActivityComponent built on an AppComponent. Each view class maps to a Provider of its
 * subcomponent builder; DispatchingAndroidInjector looks a fragment up by its exact class.
 * Module bindings are unscoped, so every inject() builds them again; presenters and routers come
 * from the AppComponent's scoped bindings.
 */
public final class ViewComponentImpl implements ActivityComponent {
    /**
     * Parent component that holds the shared bindings. The inner builder and impl classes read it
     * through the enclosing instance, so they can only be created from an instance of this
     * component.
     */
    public final AppComponent appComponent;

    /**
     * Builder providers, one per view class. They are public and non-final and stay null until
     * initialize() runs from the constructor, so activityInjectorFactories() only sees usable
     * values after construction.
     */
    public Provider<AddBoxSubcomponent.AddBoxSubcomponentBuilder> addBoxViewBuilder;
    public Provider<BoosterAntennaConnSubcomponent.Builder> boosterAntennaConnViewBuilder;
    public Provider<BoosterAttentionSubcomponent.Builder> boosterAttentionViewBuilder;
    public Provider<BoosterCableConnSubcomponent.Builder> boosterCableConnViewBuilder;
    public Provider<BoosterConnectionTypeSubcomponent.Builder> boosterConnectionTypeViewBuilder;
    public Provider<BoosterDetailsLedBehaviourSubcomponent.Builder> boosterDetailsLedBehaviourViewBuilder;
    public Provider<BoosterDirectConnectionSubcomponent.Builder> boosterDirectConnectionViewBuilder;
    public Provider<BoosterErrorNoInternetSubcomponent.Builder> boosterErrorNoInternetViewBuilder;
    public Provider<BoosterErrorNotSupportedSubcomponent.Builder> boosterErrorNotSupportedViewBuilder;
    public Provider<BoosterErrorServiceUnavailableSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;
    public Provider<BoosterHelpSubcomponent.Builder> boosterHelpViewBuilder;
    public Provider<BoosterInfoSubcomponent.BoosterInfoSubcomponentBuilder> boosterInfoViewBuilder;
    public Provider<BoosterPortsSubcomponent.Builder> boosterPortsViewBuilder;
    public Provider<BoosterPositioningSubcomponent.Builder> boosterPositioningViewBuilder;
    public Provider<BoosterPreparationSubcomponent.Builder> boosterPreparationViewBuilder;
    public Provider<BoosterReceptionCheckSubcomponent.Builder> boosterReceptionCheckViewBuilder;
    public Provider<BoosterReceptionExistingBoosterSubcomponent.Builder> boosterReceptionExistingBoosterViewBuilder;
    public Provider<BoosterRemoveAndRepositionSubcomponent.Builder> boosterRemoveAndRepositionViewBuilder;
    public Provider<BoosterRepositioningSubcomponent.BoosterRepositioningSubcomponentBuilder> boosterRepositioningViewBuilder;
    public Provider<BoosterSecurityInformationSubcomponent.BoosterSecurityInformationSubcomponentBuilder> boosterSecurityInformationViewBuilder;
    public Provider<BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder> boosterSwitchonViewBuilder;
    public Provider<BoosterWindowPrepSubcomponent.BoosterWindowPrepSubcomponentBuilder> boosterWindowPrepViewBuilder;
    public Provider<BriviVikImprovementSubcomponent.Builder> briviVikImprovementViewBuilder;
    public Provider<BriviVikSubcomponent.Builder> briviVikViewBuilder;
    public Provider<BriviVikSuggestionCableSubcomponent.Builder> briviVikSuggestionCableViewBuilder;
    public Provider<BriviVikSuggestionIBPositionSubcomponent.Builder> briviVikSuggestionIBPositionViewBuilder;
    public Provider<BriviVikSuggestionIBStatusSubcomponent.Builder> briviVikSuggestionIBStatusViewBuilder;
    public Provider<BriviVikSuggestionWlanPositionSubcomponent.Builder> briviVikSuggestionWlanPositionViewBuilder;
    public Provider<BriviVikSuggestionWlanRangeSubcomponent.Builder> briviVikSuggestionWlanRangeViewBuilder;
    public Provider<CalteTixInfoSubcomponent.Builder> calteTixInformationViewBuilder;
    public Provider<CalteTixSubcomponent.Builder> calteTixViewBuilder;
    public Provider<ChangeNameSubcomponent.ChangeNameSubcomponentBuilder> changeNameViewBuilder;
    public Provider<ConnectionTestSubcomponent.Builder> connectionTestViewBuilder;
    public Provider<DalreDexSubcomponent.Builder> dalreDexViewBuilder;
    public Provider<DalroRexSubcomponent.Builder> dalroRexViewBuilder;
    public Provider<DeviceDetailsHolderSubcomponent.Builder> deviceDetailsHolderViewBuilder;
    public Provider<DeviceDetailsSubcomponent.Builder> deviceDetailsViewBuilder;
    public Provider<DeviceListErrorNoInternetSubcomponent.Builder> deviceListErrorNoInternetViewBuilder;
    public Provider<DeviceListErrorNoLocalNetworkSubcomponent.Builder> deviceListErrorNoLocalNetworkViewBuilder;
    public Provider<DeviceListSubcomponent.Builder> deviceListViewBuilder;
    public Provider<DeviceLoadingSubcomponent.Builder> deviceLoadingViewBuilder;
    public Provider<DevicePlacementSubcomponent.Builder> devicePlacementViewBuilder;
    public Provider<DeviceUnpairSubcomponent.Builder> deviceUnpairViewBuilder;
    public Provider<DialogBriviVikSubcomponent.Builder> dialogBriviVikViewBuilder;
    public Provider<DialogConfirmationSubcomponent.Builder> dialogConfirmationViewBuilder;
    public Provider<DialogGroupingSubcomponent.Builder> dialogGroupingViewBuilder;
    public Provider<DialogInputSubcomponent.Builder> dialogInputViewBuilder;
    public Provider<DialogLoadingSubcomponent.Builder> dialogLoadingViewBuilder;
    public Provider<DialogPictureSubcomponent.Builder> dialogPictureViewBuilder;
    public Provider<DialogProgressSubcomponent.Builder> dialogProgressViewBuilder;
    public Provider<DialogSubcomponent.Builder> dialogViewBuilder;
    public Provider<ExtendingInformationSubcomponent.Builder> extendingInformationViewBuilder;
    public Provider<FullDetailsIconListSubcomponent.Builder> fullDetailsIconListViewBuilder;
    public Provider<FullDetailsListSubcomponent.Builder> fullDetailsListViewBuilder;
    public Provider<FullDeviceListSubcomponent.Builder> fullDeviceListViewBuilder;
    /**
     * Field names and subcomponent types do not always share a stem. This field, for example,
     * holds IndoorPositioningSubcomponent builders for the booster indoor positioning view, and
     * the map in activityInjectorFactories() is what ties each field to its view class.
     */
    public Provider<IndoorPositioningSubcomponent.Builder> boosterIndoorPositioningViewBuilder;
    public Provider<IssueDetailsSubcomponent.Builder> issueDetailsViewBuilder;
    public Provider<IxteRelSubcomponent.Builder> ixteRelViewBuilder;
    public Provider<LedBehaviourSubcomponent.Builder> ledBehaviourViewBuilder;
    public Provider<LedBehaviourSubcomponent2.Builder> boosterLedBehaviourViewBuilder;
    public Provider<LinkConnectionTipsSubcomponent.Builder> boosterLinkConnectionTipsViewBuilder;
    public Provider<LoadingSubcomponent.Builder> boosterLoadingViewBuilder;
    public Provider<LorviViaSubcomponent.Builder> lorviViaViewBuilder;
    public Provider<MobileConnectionTipsSubcomponent.Builder> boosterMobileConnectionTipsViewBuilder;
    public Provider<NoInternetErrorSubcomponent.Builder> fullDeviceListErrorNoInternetViewBuilder;
    public Provider<NoLocalNetworkErrorSubcomponent.Builder> fullDeviceListErrorNoLocalNetworkViewBuilder;
    public Provider<OfflineTipsSubcomponent.Builder> boosterOfflineTipsViewBuilder;
    public Provider<OutsidePositioningSubcomponent.Builder> boosterOutsidePositioningViewBuilder;
    public Provider<PairingSubcomponent.Builder> pairingViewBuilder;
    public Provider<PairingSubcomponent2.Builder> boosterPairingViewBuilder;
    public Provider<PowerUpLedInfoSubcomponent.Builder> powerUpLedInfoViewBuilder;
    public Provider<PowerUpSubcomponent.Builder> powerUpViewBuilder;
    public Provider<PrileNoSubcomponent.Builder> prileNoViewBuilder;
    public Provider<SecurityMechanismSubcomponent.Builder> boosterSecurityMechanismViewBuilder;
    public Provider<SyraVanSubcomponent.Builder> syraVanViewBuilder;
    public Provider<SyraVanSubcomponent2.Builder> boosterSyraVanViewBuilder;
    public Provider<SysaVelSubcomponent.Builder> sysaVelViewBuilder;
    public Provider<SyviLixSubcomponent.Builder> syviLixViewBuilder;
    public Provider<VeldeLorSubcomponent.Builder> veldeLorViewBuilder;

    /**
     * Runs initialize() immediately, so every builder provider is set once the constructor
     * returns. appComponent itself is not null-checked here, only in Builder.coreComponent().
     */
    public ViewComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize();
    }

    /**
     * Callers set coreComponent() and then call build(), which checks that the AppComponent was
     * supplied; calling the public constructor directly skips that check.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills all 79 builder providers; the constructor calls it once. Calling it again replaces
     * each provider, which only affects maps built afterwards, because activityInjectorFactories()
     * reads the fields at call time.
     */
    public void initialize() {
        // Each provider object is constructed with this component instance. The provider class
        // picked here, not the field name, decides where builders for that view come from.
        this.addBoxViewBuilder = new AddBoxBuilderProvider(this);
        this.boosterAntennaConnViewBuilder = new DevicePlacementBuilderProvider(this);
        this.boosterAttentionViewBuilder = new BoosterAttentionBuilderProvider(this);
        this.boosterCableConnViewBuilder = new ExtendingBuilderProvider(this);
        this.boosterConnectionTypeViewBuilder = new StorageBuilderProvider(this);
        this.boosterDetailsLedBehaviourViewBuilder = new BoosterDetailsLedBehaviourSubcomponentBuilderProvider(this);
        this.boosterDirectConnectionViewBuilder = new BoosterDirectConnectionSubcomponentBuilderProvider(this);
        // A lambda provider creates a new builder on every get(). Because the builder is an inner
        // class, the lambda captures this component implicitly, and a seed stored in one builder
        // never reaches another view.
        this.boosterErrorNoInternetViewBuilder = () -> new BoosterErrorNoInternetSubcomponentBuilder();
        this.boosterErrorNotSupportedViewBuilder = new TipsBuilderProvider(this);
        // Same pattern: a fresh service-unavailable builder per get(), bound to this component
        // through the captured enclosing instance.
        this.boosterErrorServiceUnavailableViewBuilder = () -> new BoosterErrorServiceUnavailableSubcomponentBuilder();
        this.boosterHelpViewBuilder = new BoosterHelpBuilderProvider(this);
        this.boosterInfoViewBuilder = new WizardBuilderProvider(this);
        this.boosterPortsViewBuilder = new BoosterPortsSubcomponentBuilderProvider(this);
        this.boosterPositioningViewBuilder = new BoosterPositioningBuilderProvider(this);
        // The preparation view also uses a lambda, so each injection of it starts from an unseeded
        // builder.
        this.boosterPreparationViewBuilder = () -> new BoosterPreparationSubcomponentBuilder();
        this.boosterReceptionCheckViewBuilder = new BoosterReceptionCheckBuilderProvider(this);
        this.boosterReceptionExistingBoosterViewBuilder = new SecurityMechanismBuilderProvider(this);
        this.boosterRemoveAndRepositionViewBuilder = new FinalBuilderProvider(this);
        this.boosterRepositioningViewBuilder = new BoosterRepositioningSubcomponentBuilderProvider(this);
        this.boosterSecurityInformationViewBuilder = new BoosterSecurityInformationBuilderProvider(this);
        this.boosterSwitchonViewBuilder = new NetworkBuilderProvider(this);
        this.boosterWindowPrepViewBuilder = new BoosterWindowPrepBuilderProvider(this);
        this.briviVikImprovementViewBuilder = new LedBehaviourBuilderProvider(this);
        this.briviVikViewBuilder = new InstallationFlowBuilderProvider(this);
        // Built from a class nested in OutsidePositioningBuilderProvider; the field's declared
        // type still fixes the builder type its get() returns.
        this.briviVikSuggestionCableViewBuilder = new OutsidePositioningBuilderProvider.BriviVikSuggestionCable(this);
        this.briviVikSuggestionIBPositionViewBuilder = new MobileTipsBuilderProvider(this);
        this.briviVikSuggestionIBStatusViewBuilder = new LinkConnectionBuilderProvider(this);
        this.briviVikSuggestionWlanPositionViewBuilder = new OfflineTipsBuilderProvider(this);
        this.briviVikSuggestionWlanRangeViewBuilder = new SecurityBuilderProvider(this);
        this.calteTixInformationViewBuilder = new CalteTixInfoSubcomponentBuilderProvider(this);
        this.calteTixViewBuilder = new NetworkBuilderProvider2(this);
        this.changeNameViewBuilder = new ChangeNameBuilderProvider(this);
        this.connectionTestViewBuilder = new CalteTixBuilderProvider(this);
        this.dalreDexViewBuilder = new DalreDexSubcomponentBuilderProvider(this);
        this.dalroRexViewBuilder = new DalroRexSubcomponentBuilderProvider(this);
        this.deviceDetailsHolderViewBuilder = new LinkTipsBuilderProvider(this);
        this.deviceDetailsViewBuilder = new IndoorPositioningBuilderProvider(this);
        this.deviceListErrorNoInternetViewBuilder = new DeviceListErrorNoInternetBuilderProvider(this);
        this.deviceListErrorNoLocalNetworkViewBuilder = new DeviceListErrorNoLocalNetworkBuilderProvider(this);
        this.deviceListViewBuilder = new DeviceListBuilderProvider(this);
        this.deviceLoadingViewBuilder = new DeviceLoadingBuilderProvider(this);
        this.devicePlacementViewBuilder = new OfflineBuilderProvider(this);
        this.deviceUnpairViewBuilder = new OutsideFlowBuilderProvider(this);
        this.dialogBriviVikViewBuilder = new DialogBriviVikBuilderProvider(this);
        this.dialogConfirmationViewBuilder = new DialogConfirmationBuilderProvider(this);
        this.dialogGroupingViewBuilder = new DialogGroupingBuilderProvider(this);
        this.dialogInputViewBuilder = new DialogInputBuilderProvider(this);
        this.dialogLoadingViewBuilder = new DialogLoadingBuilderProvider(this);
        this.dialogPictureViewBuilder = new DialogPictureBuilderProvider(this);
        this.dialogProgressViewBuilder = new DialogProgressBuilderProvider(this);
        this.dialogViewBuilder = new DialogBuilderProvider(this);
        this.extendingInformationViewBuilder = new ExtendingInformationSubcomponentBuilderProvider(this);
        this.fullDetailsIconListViewBuilder = new FullDetailsIconListBuilderProvider(this);
        this.fullDetailsListViewBuilder = new FullDetailsListBuilderProvider(this);
        this.fullDeviceListViewBuilder = new FullDeviceListSubcomponentBuilderProvider(this);
        this.boosterIndoorPositioningViewBuilder = new DeviceUnpairBuilderProvider(this);
        this.issueDetailsViewBuilder = new IssueDetailsBuilderProvider(this);
        this.ixteRelViewBuilder = new ConnectionBuilderProvider(this);
        this.ledBehaviourViewBuilder = new PairingFlowBuilderProvider(this);
        this.boosterLedBehaviourViewBuilder = new LedBehaviourSubcomponent2BuilderProvider(this);
        this.boosterLinkConnectionTipsViewBuilder = new LinkConnectionTipsSubcomponentBuilderProvider(this);
        this.boosterLoadingViewBuilder = new LoadingBuilderProvider(this);
        this.lorviViaViewBuilder = new LorviViaSubcomponentBuilderProvider(this);
        this.boosterMobileConnectionTipsViewBuilder = new MobileConnectionTipsSubcomponentBuilderProvider(this);
        this.fullDeviceListErrorNoInternetViewBuilder = new NoInternetErrorSubcomponentBuilderProvider(this);
        this.fullDeviceListErrorNoLocalNetworkViewBuilder = new NoLocalNetworkErrorBuilderProvider(this);
        this.boosterOfflineTipsViewBuilder = new OfflineTipsSubcomponentBuilderProvider(this);
        this.boosterOutsidePositioningViewBuilder = new OutsidePositioningBuilderProvider(this);
        this.pairingViewBuilder = new PairingBuilderProvider(this);
        this.boosterPairingViewBuilder = new ViewBuilderProvider(this);
        this.powerUpLedInfoViewBuilder = new PowerUpLedInfoBuilderProvider(this);
        this.powerUpViewBuilder = new PowerUpBuilderProvider(this);
        this.prileNoViewBuilder = new PrileNoSubcomponentBuilderProvider(this);
        this.boosterSecurityMechanismViewBuilder = new SecurityMechanismSubcomponentBuilderProvider(this);
        this.syraVanViewBuilder = new SyraVanSubcomponentBuilderProvider(this);
        this.boosterSyraVanViewBuilder = new EndingBuilderProvider(this);
        this.sysaVelViewBuilder = new SysaVelSubcomponentBuilderProvider(this);
        this.syviLixViewBuilder = new SyviLixSubcomponentBuilderProvider(this);
        this.veldeLorViewBuilder = new VeldeLorSubcomponentBuilderProvider(this);
    }

    /**
     * Builds a new map on every call, sized for its 79 entries and keyed by each concrete view
     * class, holding the builder providers as they are at call time.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
        // specific builder type is not a Provider<AndroidInjector.Factory<?>>, even though each
        // builder is such a factory through AndroidInjector.Builder.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(79)
            .put(com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView.class, (Provider) addBoxViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView.class, (Provider) boosterAntennaConnViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView.class, (Provider) boosterAttentionViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView.class, (Provider) boosterCableConnViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView.class, (Provider) boosterConnectionTypeViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView.class, (Provider) boosterDetailsLedBehaviourViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView.class, (Provider) boosterDirectConnectionViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView.class, (Provider) boosterErrorNoInternetViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView.class, (Provider) boosterErrorNotSupportedViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView.class, (Provider) boosterErrorServiceUnavailableViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView.class, (Provider) boosterHelpViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView.class, (Provider) boosterInfoViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView.class, (Provider) boosterPortsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView.class, (Provider) boosterPositioningViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView.class, (Provider) boosterPreparationViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView.class, (Provider) boosterReceptionCheckViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView.class, (Provider) boosterReceptionExistingBoosterViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView.class, (Provider) boosterRemoveAndRepositionViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView.class, (Provider) boosterRepositioningViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView.class, (Provider) boosterSecurityInformationViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView.class, (Provider) boosterSwitchonViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView.class, (Provider) boosterWindowPrepViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView.class, (Provider) briviVikImprovementViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView.class, (Provider) briviVikViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView.class, (Provider) briviVikSuggestionCableViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView.class, (Provider) briviVikSuggestionIBPositionViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView.class, (Provider) briviVikSuggestionIBStatusViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView.class, (Provider) briviVikSuggestionWlanPositionViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView.class, (Provider) briviVikSuggestionWlanRangeViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView.class, (Provider) calteTixInformationViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView.class, (Provider) calteTixViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView.class, (Provider) changeNameViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView.class, (Provider) connectionTestViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView.class, (Provider) dalreDexViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView.class, (Provider) dalroRexViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView.class, (Provider) deviceDetailsHolderViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView.class, (Provider) deviceDetailsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView.class, (Provider) deviceListErrorNoInternetViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView.class, (Provider) deviceListErrorNoLocalNetworkViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView.class, (Provider) deviceListViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView.class, (Provider) deviceLoadingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView.class, (Provider) devicePlacementViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView.class, (Provider) deviceUnpairViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView.class, (Provider) dialogBriviVikViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView.class, (Provider) dialogConfirmationViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView.class, (Provider) dialogGroupingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView.class, (Provider) dialogInputViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView.class, (Provider) dialogLoadingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView.class, (Provider) dialogPictureViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView.class, (Provider) dialogProgressViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.dialog.DialogView.class, (Provider) dialogViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView.class, (Provider) extendingInformationViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView.class, (Provider) fullDetailsIconListViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView.class, (Provider) fullDetailsListViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView.class, (Provider) fullDeviceListViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView.class, (Provider) boosterIndoorPositioningViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView.class, (Provider) issueDetailsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView.class, (Provider) ixteRelViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView.class, (Provider) ledBehaviourViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView.class, (Provider) boosterLedBehaviourViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView.class, (Provider) boosterLinkConnectionTipsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView.class, (Provider) boosterLoadingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView.class, (Provider) lorviViaViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView.class, (Provider) boosterMobileConnectionTipsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView.class, (Provider) fullDeviceListErrorNoInternetViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView.class, (Provider) fullDeviceListErrorNoLocalNetworkViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView.class, (Provider) boosterOfflineTipsViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView.class, (Provider) boosterOutsidePositioningViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.pairing.PairingView.class, (Provider) pairingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView.class, (Provider) boosterPairingViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView.class, (Provider) powerUpLedInfoViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView.class, (Provider) powerUpViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView.class, (Provider) prileNoViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView.class, (Provider) boosterSecurityMechanismViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView.class, (Provider) syraVanViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView.class, (Provider) boosterSyraVanViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView.class, (Provider) sysaVelViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView.class, (Provider) syviLixViewBuilder)
            .put(com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView.class, (Provider) veldeLorViewBuilder)
            .build();
    }

    /**
     * Creates a new dispatching injector, and through activityInjectorFactories() a new map, on
     * each call. The empty second map registers nothing by class-name string, so only the
     * class-keyed entries can match a fragment.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
    }

    @Override
    public void inject(WlanActivity instance) {
        // Five of the six members come straight from AppComponent getters read at injection time;
        // only the fragment injector is built by this component.
        app.symevan.internal.WlanActivityInjector.injectDefaultFlow(instance, appComponent.getMonitor());
        app.symevan.internal.WlanActivityInjector.injectBoosterFlow(instance, appComponent.getEventBus());
        app.symevan.internal.WlanActivityInjector.injectDeviceListFlow(instance, appComponent.getFormatter());
        app.symevan.internal.WlanActivityInjector.injectBriviVikFlow(instance, appComponent.getSchedule());
        // The fragment injector is built here for this activity alone, so its fragments resolve
        // through a map created during this call.
        app.symevan.internal.WlanActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        app.symevan.internal.WlanActivityInjector.injectNhClient(instance, appComponent.getNHClient());
    }

    @Override
    public void inject(PopupActivity instance) {
        // PopupActivity receives only a fragment injector, again built fresh for this call; none
        // of the WlanActivity members are set on it.
        app.symevan.internal.PopupActivityInjector.injectFragmentInjector(instance, fragmentInjector());
    }

    /**
     * Collects the one required input, the AppComponent; build() refuses to proceed without it.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public Builder coreComponent(AppComponent appComponent) {
            // A null argument fails here with a NullPointerException, so the field is either unset
            // or non-null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // Reachable only when coreComponent() was never called, since that setter never stores
            // null. The message names AppComponent's canonical class name.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build() returns a new component with its own provider fields.
            return new ViewComponentImpl(appComponent);
        }
    }

    /**
     * Builder for the AddBox subcomponent. AndroidInjector.Builder's create() calls seedInstance()
     * with the view and then build(), so any other caller must follow the same order.
     */
    public final class AddBoxSubcomponentBuilder extends AddBoxSubcomponent.AddBoxSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView instance) {
            // A null view fails here with a NullPointerException, which lets build() treat a
            // non-null field as proof that seeding happened.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AddBoxSubcomponent build() {
            // Reached only when seedInstance() was never called; the message carries the view's
            // canonical class name.
            if (seedInstance == null) {
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView.class.getCanonicalName() + " must be set");
            }
            // The impl gets no constructor arguments. The view it fills is the one later passed to
            // inject(), and build() uses the seed only for the check above.
            return new AddBoxSubcomponentImpl();
        }
    }

    /**
     * Holds no state of its own; inject() reads the parent through the enclosing instance, so one
     * impl can fill several views in turn.
     */
    public final class AddBoxSubcomponentImpl implements AddBoxSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView instance) {
            // Every impl in this component starts, like this one, by setting the analytics tracker
            // from getCacheService() before any view-specific member.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model comes from a static AddBoxModule call that takes the view, so it is
            // made from whatever instance inject() receives.
            app.addbox.inject.AddBoxViewMembersInjector.injectViewModel(instance, app.addbox.inject.AddBoxModule.provideAddBoxViewModel(instance));
            // The presenter member is filled from getConfigService() after the view model; this
            // view gets no router.
            app.addbox.inject.AddBoxViewMembersInjector.injectPresenter(instance, appComponent.getConfigService());
        }
    }

    /**
     * Seed-then-build builder for the antenna connection wizard step.
     */
    public final class BoosterAntennaConnBuilder extends BoosterAntennaConnSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView instance) {
            // Calling seedInstance() twice simply replaces the stored view; only the last one is
            // checked by build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterAntennaConnSubcomponent build() {
            // With no seed, the builder fails fast instead of returning an impl.
            if (seedInstance == null) {
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView.class.getCanonicalName() + " must be set");
            }
            return new BoosterAntennaConnSubcomponentImpl();
        }
    }

    /**
     * Stateless impl; everything it sets is fetched during inject().
     */
    public final class BoosterAntennaConnSubcomponentImpl implements BoosterAntennaConnSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The router is the parent's getBoosterWizardRouter() binding, shared with the other
            // booster wizard impls that take a router.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            // The preparation is not taken from the AppComponent but from the static
            // PreparationModule.providePreparation(), which is called once per inject().
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the attention step, with the same seed check as every builder in this class.
     */
    public final class BoosterAttentionBuilder extends BoosterAttentionSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView instance) {
            // Stores the seeded view after rejecting null.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterAttentionSubcomponent build() {
            // build() throws IllegalStateException rather than returning an impl when no attention
            // view was seeded.
            if (seedInstance == null) {
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView.class.getCanonicalName() + " must be set");
            }
            return new BoosterAttentionSubcomponentImpl();
        }
    }

    public final class BoosterAttentionSubcomponentImpl implements BoosterAttentionSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Same router-and-preparation pair as the antenna connection step, set through
            // BaseBoosterWizardViewInjector after the tracker.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the cable connection step. Its impl is filled like the booster pairing view
     * rather than like the plain wizard steps.
     */
    public final class BoosterCableConnBuilder extends BoosterCableConnSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView instance) {
            // The null check here is what makes the seed test in build() meaningful.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterCableConnSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when build() runs before a cable connection view has been seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView.class.getCanonicalName() + " must be set");
            }
            return new BoosterCableConnSubcomponentImpl();
        }
    }

    public final class BoosterCableConnSubcomponentImpl implements BoosterCableConnSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // CableConnModule builds the view model from the view and getUpdateService(). It is
            // set through PairingBaseViewInjector, the same injector PairingSubcomponent2Impl
            // uses.
            app.booster.wizard.PairingBaseViewInjector.injectViewModel(instance, app.booster.wizard.CableConnModule.provideCableConnViewModel(instance, appComponent.getUpdateService()));
            // The router follows the view model, and no preparation object is injected for this
            // step.
            app.booster.wizard.PairingBaseViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the connection type step; build() yields an impl that sets one more member than
     * the plain wizard steps.
     */
    public final class BoosterConnectionTypeBuilder extends BoosterConnectionTypeSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterConnectionTypeSubcomponent build() {
            if (seedInstance == null) {
                // Fails when the connection type view was never seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView.class.getCanonicalName() + " must be set");
            }
            return new BoosterConnectionTypeSubcomponentImpl();
        }
    }

    public final class BoosterConnectionTypeSubcomponentImpl implements BoosterConnectionTypeSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The shared wizard members come first: the router from the AppComponent, the
            // preparation from PreparationModule.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
            // ConnectionTypeViewInjector then sets a presenter from getNavigationState(), after
            // the shared members are in place.
            app.booster.wizard.ConnectionTypeViewInjector.injectPresenter(instance, appComponent.getNavigationState());
        }
    }

    /**
     * Builder for the LED behaviour screen inside booster details.
     */
    public final class BoosterDetailsLedBehaviourBuilder extends BoosterDetailsLedBehaviourSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView instance) {
            // Stores the view only if it is non-null; otherwise a NullPointerException stops
            // seeding.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterDetailsLedBehaviourSubcomponent build() {
            if (seedInstance == null) {
                // Raised if build() is called before seedInstance().
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView.class.getCanonicalName() + " must be set");
            }
            return new BoosterDetailsLedBehaviourSubcomponentImpl();
        }
    }

    public final class BoosterDetailsLedBehaviourSubcomponentImpl implements BoosterDetailsLedBehaviourSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Uses the same LedBehaviourViewInjector and getNavigationState() binding as
            // LedBehaviourSubcomponent2Impl, so the two LED views are filled identically apart
            // from their type; neither gets a router.
            app.booster.wizard.LedBehaviourViewInjector.injectPresenter(instance, appComponent.getNavigationState());
        }
    }

    /**
     * Builder for the direct connection step.
     */
    public final class BoosterDirectConnectionBuilder extends BoosterDirectConnectionSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterDirectConnectionSubcomponent build() {
            if (seedInstance == null) {
                // With no seed there is no impl; the exception names the direct connection view
                // class.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView.class.getCanonicalName() + " must be set");
            }
            return new BoosterDirectConnectionSubcomponentImpl();
        }
    }

    public final class BoosterDirectConnectionSubcomponentImpl implements BoosterDirectConnectionSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The standard wizard pair again. Router first and preparation second matches every
            // other use of BaseBoosterWizardViewInjector here.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Instantiated directly by a lambda in initialize(), one builder per provider get(), so seeds
     * never carry over between views.
     */
    public final class BoosterErrorNoInternetSubcomponentBuilder extends BoosterErrorNoInternetSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView instance) {
            // The seed is kept only so build() can confirm that it was supplied.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterErrorNoInternetSubcomponent build() {
            if (seedInstance == null) {
                // Without a seeded view, build() stops here.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView.class.getCanonicalName() + " must be set");
            }
            return new BoosterErrorNoInternetSubcomponentImpl();
        }
    }

    public final class BoosterErrorNoInternetSubcomponentImpl implements BoosterErrorNoInternetSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // BoosterErrorModule builds the error view model from the view; this error view gets
            // no navigator.
            app.booster.error.BoosterErrorNoInternetInjector.injectViewModel(instance, app.booster.error.BoosterErrorModule.provideNoInternetError(instance));
        }
    }

    /**
     * Builder for the not-supported error view.
     */
    public final class BoosterErrorNotSupportedSubcomponentBuilder extends BoosterErrorNotSupportedSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterErrorNotSupportedSubcomponent build() {
            if (seedInstance == null) {
                // Thrown for an unseeded not-supported builder.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView.class.getCanonicalName() + " must be set");
            }
            return new BoosterErrorNotSupportedSubcomponentImpl();
        }
    }

    public final class BoosterErrorNotSupportedSubcomponentImpl implements BoosterErrorNotSupportedSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Same shape as the no-internet error, with provideNotSupportedError() supplying the
            // view model.
            app.booster.error.BoosterErrorNotSupportedInjector.injectViewModel(instance, app.booster.error.BoosterErrorModule.provideNotSupportedError(instance));
        }
    }

    /**
     * Like the no-internet builder, this one is created directly by a lambda in initialize().
     */
    public final class BoosterErrorServiceUnavailableSubcomponentBuilder extends BoosterErrorServiceUnavailableSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterErrorServiceUnavailableSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the service-unavailable view to have been seeded first.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView.class.getCanonicalName() + " must be set");
            }
            return new BoosterErrorServiceUnavailableSubcomponentImpl();
        }
    }

    public final class BoosterErrorServiceUnavailableSubcomponentImpl implements BoosterErrorServiceUnavailableSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model comes from BoosterErrorModule.provideServiceUnavailableError(), with
            // the view as its only input.
            app.booster.error.BoosterErrorServiceUnavailableInjector.injectViewModel(instance, app.booster.error.BoosterErrorModule.provideServiceUnavailableError(instance));
            // Of the three booster error views, only this one also receives a navigator, taken
            // from getOverlay().
            app.booster.error.BoosterErrorServiceUnavailableInjector.injectNavigator(instance, appComponent.getOverlay());
        }
    }

    /**
     * Builder for the booster help view.
     */
    public final class BoosterHelpSubcomponentBuilder extends BoosterHelpSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterHelpSubcomponent build() {
            if (seedInstance == null) {
                // A help builder without a seed fails here.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView.class.getCanonicalName() + " must be set");
            }
            return new BoosterHelpSubcomponentImpl();
        }
    }

    public final class BoosterHelpSubcomponentImpl implements BoosterHelpSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // HelpModule builds the view model from the view itself, once per inject() call.
            app.booster.help.di.HelpViewInjector.injectViewModel(instance, app.booster.help.di.HelpModule.provideHelpViewModel(instance));
            // The navigator member is filled with getBoosterWizardRouter(), the same binding the
            // wizard steps use as their router.
            app.booster.help.di.HelpViewInjector.injectNavigator(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the booster info view. Its base type is the named BoosterInfoSubcomponentBuilder
     * rather than the plain Builder that most subcomponents here declare.
     */
    public final class BoosterInfoSubcomponentBuilderImpl extends BoosterInfoSubcomponent.BoosterInfoSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView instance) {
            // A second seed replaces the first; null is refused.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterInfoSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when no info view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView.class.getCanonicalName() + " must be set");
            }
            return new BoosterInfoSubcomponentImpl();
        }
    }

    public final class BoosterInfoSubcomponentImpl implements BoosterInfoSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Four members are set in order: the tracker, the navigator from the wizard router,
            // the details from getHttpClient(), then the view model.
            app.booster.info.InfoViewInjector.injectNavigator(instance, appComponent.getBoosterWizardRouter());
            app.booster.info.InfoViewInjector.injectDetails(instance, appComponent.getHttpClient());
            // InfoModule builds the view model from the view and getUpdateService(); it is set
            // last, after the navigator and details.
            app.booster.info.InfoViewInjector.injectViewModel(instance, app.booster.info.InfoModule.provideInfoViewModel(instance, appComponent.getUpdateService()));
        }
    }

    /**
     * Builder for the ports step.
     */
    public final class BoosterPortsBuilder extends BoosterPortsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterPortsSubcomponent build() {
            if (seedInstance == null) {
                // An unseeded ports builder fails here.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView.class.getCanonicalName() + " must be set");
            }
            return new BoosterPortsSubcomponentImpl();
        }
    }

    public final class BoosterPortsSubcomponentImpl implements BoosterPortsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView instance) {
            // The ports view receives only the tracker; no router, preparation or view model is
            // set for it.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the positioning step.
     */
    public final class BoosterPositioningBuilder extends BoosterPositioningSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterPositioningSubcomponent build() {
            if (seedInstance == null) {
                // build() demands the positioning view first.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView.class.getCanonicalName() + " must be set");
            }
            return new BoosterPositioningSubcomponentImpl();
        }
    }

    public final class BoosterPositioningSubcomponentImpl implements BoosterPositioningSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Router, then preparation, through BaseBoosterWizardViewInjector, like the other
            // plain wizard steps.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Created directly by a lambda in initialize(), so each provider get() hands back an unseeded
     * builder.
     */
    public final class BoosterPreparationSubcomponentBuilder extends BoosterPreparationSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView instance) {
            // Null views are rejected here, before build() ever runs.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterPreparationSubcomponent build() {
            if (seedInstance == null) {
                // Stops build() when the preparation view was never seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView.class.getCanonicalName() + " must be set");
            }
            return new BoosterPreparationSubcomponentImpl();
        }
    }

    public final class BoosterPreparationSubcomponentImpl implements BoosterPreparationSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            // The preparation step also gets its preparation member from the static
            // PreparationModule call, not from the AppComponent.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the reception check step, whose impl sets members through two different
     * injectors.
     */
    public final class BoosterReceptionCheckBuilder extends BoosterReceptionCheckSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterReceptionCheckSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the reception check view was never seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView.class.getCanonicalName() + " must be set");
            }
            return new BoosterReceptionCheckSubcomponentImpl();
        }
    }

    public final class BoosterReceptionCheckSubcomponentImpl implements BoosterReceptionCheckSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model is built by ReceptionCheckModule.provideReceptionPresenter() from the
            // view and a model from provideReceptionModel(); the inner call runs first.
            app.booster.reception.BoosterReceptionViewInjector.injectViewModel(instance, app.booster.wizard.ReceptionCheckModule.provideReceptionPresenter(instance, app.booster.wizard.ReceptionCheckModule.provideReceptionModel()));
            // BoosterReceptionViewInjector fills the router and helper from getHttpClient() and
            // getRemoveAndRepositionRouter(), as it does for the existing-booster reception view.
            app.booster.reception.BoosterReceptionViewInjector.injectRouter(instance, appComponent.getHttpClient());
            app.booster.reception.BoosterReceptionViewInjector.injectHelper(instance, appComponent.getRemoveAndRepositionRouter());
            // ReceptionCheckViewInjector then sets its own router from getBoosterWizardRouter()
            // and a preparation from PreparationModule; these come after the reception members.
            app.booster.wizard.ReceptionCheckViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.ReceptionCheckViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the reception view shown for an existing booster.
     */
    public final class BoosterReceptionExistingBoosterSubcomponentBuilder extends BoosterReceptionExistingBoosterSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView instance) {
            // Stores the seed after a null check; build() relies on this field alone.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterReceptionExistingBoosterSubcomponent build() {
            if (seedInstance == null) {
                // Fails when no existing-booster reception view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView.class.getCanonicalName() + " must be set");
            }
            return new BoosterReceptionExistingBoosterSubcomponentImpl();
        }
    }

    public final class BoosterReceptionExistingBoosterSubcomponentImpl implements BoosterReceptionExistingBoosterSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // BoosterReceptionModule builds the view model from the view and a repository from
            // provideRecommendationsRepository(); the repository call is evaluated first.
            app.booster.reception.BoosterReceptionViewInjector.injectViewModel(instance, app.booster.reception.BoosterReceptionModule.provideBoosterReceptionViewModel(instance, app.booster.reception.BoosterReceptionModule.provideRecommendationsRepository()));
            app.booster.reception.BoosterReceptionViewInjector.injectRouter(instance, appComponent.getHttpClient());
            // Same router and helper bindings as the reception check impl, but no wizard router or
            // preparation follows.
            app.booster.reception.BoosterReceptionViewInjector.injectHelper(instance, appComponent.getRemoveAndRepositionRouter());
        }
    }

    /**
     * Builder for the remove-and-reposition view.
     */
    public final class BoosterRemoveAndRepositionSubcomponentBuilder extends BoosterRemoveAndRepositionSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterRemoveAndRepositionSubcomponent build() {
            if (seedInstance == null) {
                // An unseeded builder fails here.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView.class.getCanonicalName() + " must be set");
            }
            return new BoosterRemoveAndRepositionSubcomponentImpl();
        }
    }

    public final class BoosterRemoveAndRepositionSubcomponentImpl implements BoosterRemoveAndRepositionSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Two routers are set: the reposition router from getRemoveAndRepositionRouter(), then
            // the wizard router.
            app.booster.reposition.RemoveAndRepositionViewInjector.injectRepositionRouter(instance, appComponent.getRemoveAndRepositionRouter());
            app.booster.reposition.RemoveAndRepositionViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the repositioning step. It extends the named
     * BoosterRepositioningSubcomponentBuilder type that the subcomponent declares.
     */
    public final class BoosterRepositioningBuilder extends BoosterRepositioningSubcomponent.BoosterRepositioningSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterRepositioningSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the repositioning view as its seed.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView.class.getCanonicalName() + " must be set");
            }
            return new BoosterRepositioningSubcomponentImpl();
        }
    }

    public final class BoosterRepositioningSubcomponentImpl implements BoosterRepositioningSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Only a router is set here, through RepositioningViewInjector; no preparation is
            // injected.
            app.booster.wizard.RepositioningViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the security information step.
     */
    public final class BoosterSecurityInformationBuilder extends BoosterSecurityInformationSubcomponent.BoosterSecurityInformationSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterSecurityInformationSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the security information view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView.class.getCanonicalName() + " must be set");
            }
            return new BoosterSecurityInformationSubcomponentImpl();
        }
    }

    public final class BoosterSecurityInformationSubcomponentImpl implements BoosterSecurityInformationSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView instance) {
            // The tracker is the only member this view receives.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the switch-on step, extending its subcomponent's named builder type.
     */
    public final class BoosterSwitchonBuilder extends BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterSwitchonSubcomponent build() {
            if (seedInstance == null) {
                // An unseeded switch-on builder stops here.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView.class.getCanonicalName() + " must be set");
            }
            return new BoosterSwitchonSubcomponentImpl();
        }
    }

    public final class BoosterSwitchonSubcomponentImpl implements BoosterSwitchonSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Standard wizard members: the router from the AppComponent, the preparation from
            // PreparationModule.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Concrete builder for BoosterWindowPrepSubcomponent; it extends that interface's named nested
     * builder.
     */
    public final class BoosterWindowPrepBuilder extends BoosterWindowPrepSubcomponent.BoosterWindowPrepSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView instance) {
            // Null is rejected; any non-null view replaces an earlier seed.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BoosterWindowPrepSubcomponent build() {
            if (seedInstance == null) {
                // build() fails without a window preparation view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView.class.getCanonicalName() + " must be set");
            }
            return new BoosterWindowPrepSubcomponentImpl();
        }
    }

    public final class BoosterWindowPrepSubcomponentImpl implements BoosterWindowPrepSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Router and preparation, as for the other plain wizard steps. The interface lists
            // PreparationModule as its module, and that module's static providePreparation() is
            // what runs here.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the BriviVik improvement view.
     */
    public final class BriviVikImprovementSubcomponentBuilder extends BriviVikImprovementSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikImprovementSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when no improvement view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikImprovementSubcomponentImpl();
        }
    }

    public final class BriviVikImprovementSubcomponentImpl implements BriviVikImprovementSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // This impl uses setViewModel and setController methods instead of inject-prefixed
            // ones; the view model comes from a static factory call that takes the view.
            brivivik.improvement.model.BriviVikImprovementInjector.setViewModel(instance, brivivik.improvement.model.BriviVikImprovementViewModelFactory.provideViewModel(instance));
            // The controller is getBriviVikImprovementController() from the AppComponent.
            brivivik.improvement.model.BriviVikImprovementInjector.setController(instance, appComponent.getBriviVikImprovementController());
        }
    }

    /**
     * Builder for the BriviVik view.
     */
    public final class BriviVikSubcomponentBuilder extends BriviVikSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the BriviVik view first.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSubcomponentImpl();
        }
    }

    public final class BriviVikSubcomponentImpl implements BriviVikSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Evaluation runs inside out: the presenter is built from getSpeedTest() and
            // getDebugService(), then passed with the view and getNHClient() to the view model
            // provider.
            app.brivivik.BriviVikViewMembersInjector.injectViewModel(instance, app.brivivik.BriviVikModule.provideBriviVikViewModel(instance, appComponent.getNHClient(), app.brivivik.BriviVikModule.provideBriviVikPresenter(appComponent.getSpeedTest(), appComponent.getDebugService())));
            // The controller member is filled from getSchedule(), the same getter that supplies
            // WlanActivity's BriviVik flow member.
            app.brivivik.BriviVikViewMembersInjector.injectController(instance, appComponent.getSchedule());
        }
    }

    /**
     * Builder for the cable suggestion view, the first of five suggestion views that share
     * SuggestionViewModule.
     */
    public final class BriviVikSuggestionCableSubcomponentBuilder extends BriviVikSuggestionCableSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView instance) {
            // Stores the view after refusing null.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSuggestionCableSubcomponent build() {
            if (seedInstance == null) {
                // Fails when the cable suggestion view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSuggestionCableSubcomponentImpl();
        }
    }

    public final class BriviVikSuggestionCableSubcomponentImpl implements BriviVikSuggestionCableSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // SuggestionViewModule builds the view model from the view alone.
            app.wlan.suggestions.inject.CableViewMembersInjector.injectViewModel(instance, app.wlan.suggestions.inject.SuggestionViewModule.provideCableViewModel(instance));
            // The presenter comes from getLogService(), as it does for every suggestion view.
            app.wlan.suggestions.inject.CableViewMembersInjector.injectPresenter(instance, appComponent.getLogService());
        }
    }

    /**
     * Builder for the IB position suggestion view.
     */
    public final class BriviVikSuggestionIBPositionSubcomponentBuilder extends BriviVikSuggestionIBPositionSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSuggestionIBPositionSubcomponent build() {
            if (seedInstance == null) {
                // Thrown for an unseeded IB position builder.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSuggestionIBPositionSubcomponentImpl();
        }
    }

    public final class BriviVikSuggestionIBPositionSubcomponentImpl implements BriviVikSuggestionIBPositionSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Same pattern as the cable suggestion: the view model comes from the view and the
            // presenter from getLogService().
            app.wlan.suggestions.inject.IbPositionViewMembersInjector.injectViewModel(instance, app.wlan.suggestions.inject.SuggestionViewModule.provideIbPositionViewModel(instance));
            app.wlan.suggestions.inject.IbPositionViewMembersInjector.injectPresenter(instance, appComponent.getLogService());
        }
    }

    /**
     * Builder for the IB status suggestion view.
     */
    public final class BriviVikSuggestionIBStatusSubcomponentBuilder extends BriviVikSuggestionIBStatusSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSuggestionIBStatusSubcomponent build() {
            if (seedInstance == null) {
                // Stops build() when no IB status view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSuggestionIBStatusSubcomponentImpl();
        }
    }

    public final class BriviVikSuggestionIBStatusSubcomponentImpl implements BriviVikSuggestionIBStatusSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Its view model comes from provideIbStatusViewModel(), with the view as the only
            // input.
            app.wlan.suggestions.inject.IbStatusViewMembersInjector.injectViewModel(instance, app.wlan.suggestions.inject.SuggestionViewModule.provideIbStatusViewModel(instance));
            app.wlan.suggestions.inject.IbStatusViewMembersInjector.injectPresenter(instance, appComponent.getLogService());
        }
    }

    /**
     * Builder for the WLAN position suggestion view.
     */
    public final class BriviVikSuggestionWlanPositionSubcomponentBuilder extends BriviVikSuggestionWlanPositionSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSuggestionWlanPositionSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when no WLAN position view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSuggestionWlanPositionSubcomponentImpl();
        }
    }

    public final class BriviVikSuggestionWlanPositionSubcomponentImpl implements BriviVikSuggestionWlanPositionSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // View model first, then the log-service presenter, as in the cable, IB position and
            // IB status suggestion impls.
            app.wlan.suggestions.inject.WlanPositionViewMembersInjector.injectViewModel(instance, app.wlan.suggestions.inject.SuggestionViewModule.provideWlanPositionViewModel(instance));
            app.wlan.suggestions.inject.WlanPositionViewMembersInjector.injectPresenter(instance, appComponent.getLogService());
        }
    }

    /**
     * Builder for the WLAN range suggestion view.
     */
    public final class BriviVikSuggestionWlanRangeSubcomponentBuilder extends BriviVikSuggestionWlanRangeSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BriviVikSuggestionWlanRangeSubcomponent build() {
            if (seedInstance == null) {
                // build() needs the WLAN range view as its seed.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView.class.getCanonicalName() + " must be set");
            }
            return new BriviVikSuggestionWlanRangeSubcomponentImpl();
        }
    }

    public final class BriviVikSuggestionWlanRangeSubcomponentImpl implements BriviVikSuggestionWlanRangeSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Unlike the other four suggestion views, this one has its presenter set before its
            // view model.
            app.wlan.suggestions.inject.WlanRangeViewMembersInjector.injectPresenter(instance, appComponent.getLogService());
            app.wlan.suggestions.inject.WlanRangeViewMembersInjector.injectViewModel(instance, app.wlan.suggestions.inject.SuggestionViewModule.provideWlanRangeViewModel(instance));
        }
    }

    /**
     * Builder for the CalteTix information view.
     */
    public final class CalteTixInfoBuilder extends CalteTixInfoSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CalteTixInfoSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the information view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView.class.getCanonicalName() + " must be set");
            }
            return new CalteTixInfoSubcomponentImpl();
        }
    }

    public final class CalteTixInfoSubcomponentImpl implements CalteTixInfoSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView instance) {
            // Only the tracker is set for this view.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the CalteTix view.
     */
    public final class CalteTixSubcomponentBuilder extends CalteTixSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CalteTixSubcomponent build() {
            if (seedInstance == null) {
                // build() fails without a seeded CalteTix view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView.class.getCanonicalName() + " must be set");
            }
            return new CalteTixSubcomponentImpl();
        }
    }

    public final class CalteTixSubcomponentImpl implements CalteTixSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // getNavigationState() is read twice, once for the view model and once for the issue
            // repository. The repository is also built from getSpeedTest() and is passed in as the
            // third argument.
            app.caltetix.inject.CalteTixViewMembersInjector.injectModel(instance, app.caltetix.inject.CalteTixModule.provideCalteTixViewModel(instance, appComponent.getNavigationState(), app.caltetix.inject.CalteTixModule.provideIssueRepository(appComponent.getSpeedTest(), appComponent.getNavigationState())));
            // The presenter member receives getViewModel() from the AppComponent.
            app.caltetix.inject.CalteTixViewMembersInjector.injectPresenter(instance, appComponent.getViewModel());
        }
    }

    /**
     * Builder for the change name view, extending the named ChangeNameSubcomponentBuilder type.
     */
    public final class ChangeNameSubcomponentBuilder extends ChangeNameSubcomponent.ChangeNameSubcomponentBuilder {
        public com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView instance) {
            // The seed is only checked by build(); the impl is not handed it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ChangeNameSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the change name view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView.class.getCanonicalName() + " must be set");
            }
            return new ChangeNameSubcomponentImpl();
        }
    }

    public final class ChangeNameSubcomponentImpl implements ChangeNameSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model gets the view, an interactor built from getSpeedTest() and a subject
            // from provideSubject(); the last two are produced during this inject() call.
            app.changename.ChangeNameViewInjector.injectViewModel(instance, app.changename.ChangeNameModule.provideViewModel(instance, app.changename.ChangeNameModule.provideInteractor(appComponent.getSpeedTest()), app.changename.ChangeNameModule.provideSubject()));
            // The router comes from getMainProvider().
            app.changename.ChangeNameViewInjector.injectRouter(instance, appComponent.getMainProvider());
        }
    }

    /**
     * Builder for the connection test view.
     */
    public final class ConnectionTestBuilder extends ConnectionTestSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ConnectionTestSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the connection test view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView.class.getCanonicalName() + " must be set");
            }
            return new ConnectionTestSubcomponentImpl();
        }
    }

    public final class ConnectionTestSubcomponentImpl implements ConnectionTestSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model is built from the view only.
            app.connectiontest.ConnectionTestViewInjector.injectViewModel(instance, app.connectiontest.ConnectionTestModule.provideViewModel(instance));
            // The router member is filled from getStatusService().
            app.connectiontest.ConnectionTestViewInjector.injectRouter(instance, appComponent.getStatusService());
        }
    }

    /**
     * Concrete builder for DalreDexSubcomponent's nested Builder.
     */
    public final class DalreDexBuilder extends DalreDexSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DalreDexSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when no DalreDex view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView.class.getCanonicalName() + " must be set");
            }
            return new DalreDexSubcomponentImpl();
        }
    }

    public final class DalreDexSubcomponentImpl implements DalreDexSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // DalreDexModule, the module the subcomponent declares, builds the view model from the
            // view and getNHClient().
            app.dalredex.DalreDexView_MembersInjector.injectViewModel(instance, app.dalredex.DalreDexModule.provideViewModel(instance, appComponent.getNHClient()));
            // The router is getDalreDexScreen() from the AppComponent.
            app.dalredex.DalreDexView_MembersInjector.injectRouter(instance, appComponent.getDalreDexScreen());
        }
    }

    /**
     * Builder for the DalroRex view.
     */
    public final class DalroRexBuilder extends DalroRexSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DalroRexSubcomponent build() {
            if (seedInstance == null) {
                // build() stops without a DalroRex view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView.class.getCanonicalName() + " must be set");
            }
            return new DalroRexSubcomponentImpl();
        }
    }

    public final class DalroRexSubcomponentImpl implements DalroRexSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The repository is built from getSpeedTest() and getNHClient() and then handed, with
            // the view, to the view model provider.
            app.dalrorex.presenter.DalroRexViewMembersInjector.injectViewModel(instance, app.dalrorex.presenter.DalroRexModule.provideViewModel(instance, app.dalrorex.presenter.DalroRexModule.provideRepository(appComponent.getSpeedTest(), appComponent.getNHClient())));
            // The controller comes from getFormatter(), the getter that WlanActivity's device list
            // flow member also uses.
            app.dalrorex.presenter.DalroRexViewMembersInjector.injectController(instance, appComponent.getFormatter());
        }
    }

    /**
     * Concrete builder for DeviceDetailsHolderSubcomponent.
     */
    public final class DeviceDetailsHolderSubcomponentBuilder extends DeviceDetailsHolderSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceDetailsHolderSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the holder view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView.class.getCanonicalName() + " must be set");
            }
            return new DeviceDetailsHolderSubcomponentImpl();
        }
    }

    public final class DeviceDetailsHolderSubcomponentImpl implements DeviceDetailsHolderSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // DeviceDetailsModule, the module listed on the subcomponent, builds the view model
            // from the view.
            app.devicedetails2.DeviceDetailsHolderMembersInjector.injectViewModel(instance, app.devicedetails2.DeviceDetailsModule.provideDeviceDetailsViewModel(instance));
            // The presenter is getWifiService() from the AppComponent.
            app.devicedetails2.DeviceDetailsHolderMembersInjector.injectPresenter(instance, appComponent.getWifiService());
        }
    }

    /**
     * Builder for the device details view.
     */
    public final class DeviceDetailsSubcomponentBuilder extends DeviceDetailsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceDetailsSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the device details view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DeviceDetailsSubcomponentImpl();
        }
    }

    public final class DeviceDetailsSubcomponentImpl implements DeviceDetailsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Assigned directly to the view's field rather than through a members injector, so
            // presenter must stay visible from this package; making it private would stop this
            // from compiling. This DeviceDetailsModule is in a different package from the one the
            // holder subcomponent uses.
            instance.presenter = com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule.provideDeviceDetailsViewModel(instance, appComponent.getNHClient(), appComponent.getSpeedTest());
            // The coordinator field is likewise assigned directly, from getSessionHolder().
            instance.coordinator = appComponent.getSessionHolder();
        }
    }

    /**
     * Builder for the device list no-internet error view.
     */
    public final class DeviceListErrorNoInternetSubcomponentBuilder extends DeviceListErrorNoInternetSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceListErrorNoInternetSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the error view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView.class.getCanonicalName() + " must be set");
            }
            return new DeviceListErrorNoInternetSubcomponentImpl();
        }
    }

    public final class DeviceListErrorNoInternetSubcomponentImpl implements DeviceListErrorNoInternetSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The presenter comes first, from getEventHandler(), then the view model; the
            // local-network error impl uses the same order and getter.
            app.devicelist.error.InternetErrorMembersInjector.injectPresenter(instance, appComponent.getEventHandler());
            // The view model comes from DeviceListErrorModule, with the view as its input.
            app.devicelist.error.InternetErrorMembersInjector.injectViewModel(instance, app.devicelist.error.DeviceListErrorModule.provideInternetErrorViewModel(instance));
        }
    }

    /**
     * Builder for the device list no-local-network error view.
     */
    public final class DeviceListErrorNoLocalNetworkSubcomponentBuilder extends DeviceListErrorNoLocalNetworkSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceListErrorNoLocalNetworkSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the error view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView.class.getCanonicalName() + " must be set");
            }
            return new DeviceListErrorNoLocalNetworkSubcomponentImpl();
        }
    }

    public final class DeviceListErrorNoLocalNetworkSubcomponentImpl implements DeviceListErrorNoLocalNetworkSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            app.devicelist.error.LocalErrorMembersInjector.injectPresenter(instance, appComponent.getEventHandler());
            // provideLocalErrorViewModel() builds the view model from the view, mirroring the
            // no-internet variant.
            app.devicelist.error.LocalErrorMembersInjector.injectViewModel(instance, app.devicelist.error.DeviceListErrorModule.provideLocalErrorViewModel(instance));
        }
    }

    /**
     * Builder for the device list view.
     */
    public final class DeviceListSubcomponentBuilder extends DeviceListSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceListSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the device list view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView.class.getCanonicalName() + " must be set");
            }
            return new DeviceListSubcomponentImpl();
        }
    }

    public final class DeviceListSubcomponentImpl implements DeviceListSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The repository, built from getSpeedTest(), is created before the view model that
            // receives it.
            app.devicelist.DeviceListMembersInjector.injectViewModel(instance, app.devicelist.DeviceListModule.provideDeviceListViewModel(instance, app.devicelist.DeviceListModule.provideDeviceRepository(appComponent.getSpeedTest())));
            // The presenter member is filled from getPrefs().
            app.devicelist.DeviceListMembersInjector.injectPresenter(instance, appComponent.getPrefs());
        }
    }

    /**
     * Builder for the device loading view.
     */
    public final class DeviceLoadingSubcomponentBuilder extends DeviceLoadingSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceLoadingSubcomponent build() {
            if (seedInstance == null) {
                // build() fails without a device loading view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView.class.getCanonicalName() + " must be set");
            }
            return new DeviceLoadingSubcomponentImpl();
        }
    }

    public final class DeviceLoadingSubcomponentImpl implements DeviceLoadingSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Direct field assignment from getMonitor(), the same getter used for WlanActivity's
            // default flow member; the field must stay accessible from this package.
            instance.deviceDialogPresenter = appComponent.getMonitor();
            // The topology loader is built from getSpeedTest() first, then the loading view model
            // from the view, that loader and getNHClient().
            instance.loadingPresenter = d.l.a.t.b.deviceloading.DeviceLoadingModule.provideViewModel(instance, d.l.a.t.b.deviceloading.DeviceLoadingModule.provideTopologyLoader(appComponent.getSpeedTest()), appComponent.getNHClient());
        }
    }

    /**
     * Builder for the device placement view.
     */
    public final class DevicePlacementSubcomponentBuilder extends DevicePlacementSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DevicePlacementSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when no device placement view was seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView.class.getCanonicalName() + " must be set");
            }
            return new DevicePlacementSubcomponentImpl();
        }
    }

    public final class DevicePlacementSubcomponentImpl implements DevicePlacementSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The tips navigator is getParser() from the AppComponent.
            app.box.setup.wlan.internal.deviceplacement.DevicePlacementView_MembersInjector.injectTipsNavigator(instance, appComponent.getParser());
            // The tips data source is made by DevicePlacementModule.providePresenter() from the
            // view.
            app.box.setup.wlan.internal.deviceplacement.DevicePlacementView_MembersInjector.injectTipsDataSource(instance, app.box.setup.wlan.internal.deviceplacement.DevicePlacementModule.providePresenter(instance));
        }
    }

    /**
     * Builder for the device unpair view.
     */
    public final class DeviceUnpairSubcomponentBuilder extends DeviceUnpairSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceUnpairSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the unpair view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView.class.getCanonicalName() + " must be set");
            }
            return new DeviceUnpairSubcomponentImpl();
        }
    }

    public final class DeviceUnpairSubcomponentImpl implements DeviceUnpairSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The presenter member takes getStoreService().
            app.box.setup.wlan.internal.deviceunpair.DeviceUnpairView_MembersInjector.injectPresenter(instance, appComponent.getStoreService());
            // The store is built from the view and a repository created from getSpeedTest(); the
            // repository call runs first.
            app.box.setup.wlan.internal.deviceunpair.DeviceUnpairView_MembersInjector.injectStore(instance, app.box.setup.wlan.internal.deviceunpair.DeviceUnpairModule.provideStore(instance, app.box.setup.wlan.internal.deviceunpair.DeviceUnpairModule.provideRepository(appComponent.getSpeedTest())));
        }
    }

    /**
     * Builder for the BriviVik dialog; the dialog builders that follow differ only in their view
     * type.
     */
    public final class DialogBriviVikBuilderImpl extends DialogBriviVikSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogBriviVikSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the dialog was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView.class.getCanonicalName() + " must be set");
            }
            return new DialogBriviVikSubcomponentImpl();
        }
    }

    public final class DialogBriviVikSubcomponentImpl implements DialogBriviVikSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView instance) {
            // Dialogs use BaseDialogFragmentInjector rather than BaseViewInjector, and the tracker
            // is the only member any of the eight dialog views receives.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the confirmation dialog.
     */
    public final class DialogConfirmationBuilderImpl extends DialogConfirmationSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogConfirmationSubcomponent build() {
            if (seedInstance == null) {
                // build() stops without a confirmation dialog.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView.class.getCanonicalName() + " must be set");
            }
            return new DialogConfirmationSubcomponentImpl();
        }
    }

    public final class DialogConfirmationSubcomponentImpl implements DialogConfirmationSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView instance) {
            // Tracker only, through the dialog-fragment injector.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the grouping dialog.
     */
    public final class DialogGroupingBuilderImpl extends DialogGroupingSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogGroupingSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the grouping dialog was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView.class.getCanonicalName() + " must be set");
            }
            return new DialogGroupingSubcomponentImpl();
        }
    }

    public final class DialogGroupingSubcomponentImpl implements DialogGroupingSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView instance) {
            // Only the tracker is injected.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the input dialog.
     */
    public final class DialogInputSubcomponentBuilder extends DialogInputSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogInputSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the input dialog.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView.class.getCanonicalName() + " must be set");
            }
            return new DialogInputSubcomponentImpl();
        }
    }

    public final class DialogInputSubcomponentImpl implements DialogInputSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView instance) {
            // Tracker only; no presenter or view model is set on input dialogs.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the loading dialog.
     */
    public final class DialogLoadingSubcomponentBuilder extends DialogLoadingSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogLoadingSubcomponent build() {
            if (seedInstance == null) {
                // Thrown for an unseeded loading dialog builder.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView.class.getCanonicalName() + " must be set");
            }
            return new DialogLoadingSubcomponentImpl();
        }
    }

    public final class DialogLoadingSubcomponentImpl implements DialogLoadingSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView instance) {
            // Tracker only, like every dialog here.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the picture dialog.
     */
    public final class DialogPictureSubcomponentBuilder extends DialogPictureSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogPictureSubcomponent build() {
            if (seedInstance == null) {
                // build() fails without a picture dialog.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView.class.getCanonicalName() + " must be set");
            }
            return new DialogPictureSubcomponentImpl();
        }
    }

    public final class DialogPictureSubcomponentImpl implements DialogPictureSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView instance) {
            // Only the tracker is set.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the progress dialog.
     */
    public final class DialogProgressSubcomponentBuilder extends DialogProgressSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogProgressSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the progress dialog was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView.class.getCanonicalName() + " must be set");
            }
            return new DialogProgressSubcomponentImpl();
        }
    }

    public final class DialogProgressSubcomponentImpl implements DialogProgressSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView instance) {
            // Tracker only.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the plain dialog view.
     */
    public final class DialogSubcomponentBuilder extends DialogSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.dialog.DialogView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.dialog.DialogView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DialogSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the dialog view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.dialog.DialogView.class.getCanonicalName() + " must be set");
            }
            return new DialogSubcomponentImpl();
        }
    }

    public final class DialogSubcomponentImpl implements DialogSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.dialog.DialogView instance) {
            // Tracker only, set through BaseDialogFragmentInjector.
            app.symevan.internal.BaseDialogFragmentInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the extending information view.
     */
    public final class ExtendingInformationBuilder extends ExtendingInformationSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ExtendingInformationSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when that view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView.class.getCanonicalName() + " must be set");
            }
            return new ExtendingInformationSubcomponentImpl();
        }
    }

    public final class ExtendingInformationSubcomponentImpl implements ExtendingInformationSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Fields are assigned directly, so router and presenter must stay accessible from this
            // package; the router is getDeviceHandler().
            instance.router = appComponent.getDeviceHandler();
            // The presenter is built by ExtendingInformationModule.provideViewModel() from the
            // view and is set after the router.
            instance.presenter = veldelor.information.ExtendingInformationModule.provideViewModel(instance);
        }
    }

    /**
     * Builder for the full details icon list view.
     */
    public final class FullDetailsIconListSubcomponentBuilder extends FullDetailsIconListSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FullDetailsIconListSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the icon list view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView.class.getCanonicalName() + " must be set");
            }
            return new FullDetailsIconListSubcomponentImpl();
        }
    }

    public final class FullDetailsIconListSubcomponentImpl implements FullDetailsIconListSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model receives the view, getNHClient(), a device type repository built from
            // getSpeedTest() and an item cache from provideItemCache(); both inner calls run
            // before it.
            instance.presenter = mirinex.FullDetailsIconListModule.provideFullDetailsIconListViewModel(instance, appComponent.getNHClient(), mirinex.FullDetailsIconListModule.provideDeviceTypeRepository(appComponent.getSpeedTest()), mirinex.FullDetailsIconListModule.provideItemCache());
            // The navigator field is set directly from getLocale().
            instance.navigator = appComponent.getLocale();
        }
    }

    /**
     * Builder for the full details list view.
     */
    public final class FullDetailsListSubcomponentBuilder extends FullDetailsListSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FullDetailsListSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the list view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView.class.getCanonicalName() + " must be set");
            }
            return new FullDetailsListSubcomponentImpl();
        }
    }

    public final class FullDetailsListSubcomponentImpl implements FullDetailsListSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // getNHClient() is read twice, once for the presenter and once for the repository, and
            // provideBrightnessSubject() produces a subject during this call.
            app.details.ui.FullDetailsListMembersInjector.injectPresenter(instance, app.details.ui.DetailsModule.provideDetailsPresenter(instance, appComponent.getNHClient(), app.details.ui.DetailsModule.provideDeviceDetailsRepository(appComponent.getSpeedTest(), appComponent.getNHClient()), app.details.ui.DetailsModule.provideBrightnessSubject()));
            // The helper is getDeviceDetailsNavigator().
            app.details.ui.FullDetailsListMembersInjector.injectHelper(instance, appComponent.getDeviceDetailsNavigator());
        }
    }

    /**
     * Builder for the full device list view.
     */
    public final class FullDeviceListBuilder extends FullDeviceListSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FullDeviceListSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the full device list view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView.class.getCanonicalName() + " must be set");
            }
            return new FullDeviceListSubcomponentImpl();
        }
    }

    public final class FullDeviceListSubcomponentImpl implements FullDeviceListSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The presenter takes the view, a repository from getSpeedTest() and getNHClient(), a
            // selection state from provideSelectionState(), and getNHClient() again.
            app.devicelist2.FullDeviceListViewMembersInjector.injectPresenter(instance, app.devicelist2.FullDeviceListModule.provideFullDeviceListPresenter(instance, app.devicelist2.FullDeviceListModule.provideRepository(appComponent.getSpeedTest(), appComponent.getNHClient()), app.devicelist2.FullDeviceListModule.provideSelectionState(), appComponent.getNHClient()));
            // getNHClient() is read a third time here, for the client member.
            app.devicelist2.FullDeviceListViewMembersInjector.injectClient(instance, appComponent.getNHClient());
            // The loading presenter member is getPhoneService().
            app.devicelist2.FullDeviceListViewMembersInjector.injectLoadingPresenter(instance, appComponent.getPhoneService());
        }
    }

    /**
     * Builder for the booster indoor positioning step.
     */
    public final class IndoorPositioningBuilder extends IndoorPositioningSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public IndoorPositioningSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the indoor positioning view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView.class.getCanonicalName() + " must be set");
            }
            return new IndoorPositioningSubcomponentImpl();
        }
    }

    public final class IndoorPositioningSubcomponentImpl implements IndoorPositioningSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Plain wizard members: the router, then the preparation.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the issue details view.
     */
    public final class IssueDetailsSubcomponentBuilder extends IssueDetailsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public IssueDetailsSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the issue details view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView.class.getCanonicalName() + " must be set");
            }
            return new IssueDetailsSubcomponentImpl();
        }
    }

    public final class IssueDetailsSubcomponentImpl implements IssueDetailsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Unlike most module calls here, this one takes the view as its last argument. The
            // resolver and repository are both built from getSpeedTest(), and the repository also
            // from getNavigationState().
            app.issuedetails.IssueDetailsMembersInjector.injectIssuePresenter(instance, app.issuedetails.IssueDetailsModule.provideViewModel(app.issuedetails.IssueDetailsModule.provideIssueResolver(appComponent.getSpeedTest()), app.issuedetails.IssueDetailsModule.provideIssueRepository(appComponent.getSpeedTest(), appComponent.getNavigationState()), instance));
            // The navigator is getIssueDetailsRouter().
            app.issuedetails.IssueDetailsMembersInjector.injectIssueNavigator(instance, appComponent.getIssueDetailsRouter());
        }
    }

    /**
     * Concrete builder for IxteRelSubcomponent.
     */
    public final class IxteRelSubcomponentBuilder extends IxteRelSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public IxteRelSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the IxteRel view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView.class.getCanonicalName() + " must be set");
            }
            return new IxteRelSubcomponentImpl();
        }
    }

    public final class IxteRelSubcomponentImpl implements IxteRelSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // IxteRelModule, the subcomponent's declared module, builds the view model from the
            // view.
            app.ixterel.IxteRelViewInjector.injectViewModel(instance, app.ixterel.IxteRelModule.provideViewModel(instance));
            // The router comes from getSettingsHolder().
            app.ixterel.IxteRelViewInjector.injectRouter(instance, appComponent.getSettingsHolder());
        }
    }

    /**
     * Builder for the standalone LED behaviour view, which is distinct from the booster wizard LED
     * views.
     */
    public final class LedBehaviourSubcomponentBuilder extends LedBehaviourSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LedBehaviourSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the LED behaviour view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView.class.getCanonicalName() + " must be set");
            }
            return new LedBehaviourSubcomponentImpl();
        }
    }

    public final class LedBehaviourSubcomponentImpl implements LedBehaviourSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The presenter is getOverlay(), set through LedPresenterInjector rather than the
            // booster LedBehaviourViewInjector.
            app.led.popup.LedPresenterInjector.injectPresenter(instance, appComponent.getOverlay());
        }
    }

    /**
     * Builder for the booster wizard LED behaviour view.
     */
    public final class LedBehaviour2Builder extends LedBehaviourSubcomponent2.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LedBehaviourSubcomponent2 build() {
            if (seedInstance == null) {
                // Thrown when that view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView.class.getCanonicalName() + " must be set");
            }
            return new LedBehaviourSubcomponent2Impl();
        }
    }

    public final class LedBehaviourSubcomponent2Impl implements LedBehaviourSubcomponent2 {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Same injector and getNavigationState() binding as the booster details LED impl.
            app.booster.wizard.LedBehaviourViewInjector.injectPresenter(instance, appComponent.getNavigationState());
        }
    }

    /**
     * Builder for the link connection tips step.
     */
    public final class LinkConnectionTipsBuilder extends LinkConnectionTipsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LinkConnectionTipsSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the tips view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView.class.getCanonicalName() + " must be set");
            }
            return new LinkConnectionTipsSubcomponentImpl();
        }
    }

    public final class LinkConnectionTipsSubcomponentImpl implements LinkConnectionTipsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Only a router is set, with no preparation, as for the mobile and offline tips steps.
            app.booster.wizard.LinkConnectionTipsViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the booster loading view.
     */
    public final class LoadingSubcomponentBuilder extends LoadingSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LoadingSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the loading view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView.class.getCanonicalName() + " must be set");
            }
            return new LoadingSubcomponentImpl();
        }
    }

    public final class LoadingSubcomponentImpl implements LoadingSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The delegate member gets the wizard router.
            app.booster.main.BoosterLoadingViewInjector.injectDelegate(instance, appComponent.getBoosterWizardRouter());
            // BoosterMainModule builds the view model from the view, getUpdateService() and
            // getNHClient().
            app.booster.main.BoosterLoadingViewInjector.injectViewModel(instance, app.booster.main.BoosterMainModule.provideBoosterMainViewModel(instance, appComponent.getUpdateService(), appComponent.getNHClient()));
            // The router member is getEventBus(), the getter that WlanActivity's booster flow
            // member also uses.
            app.booster.main.BoosterLoadingViewInjector.injectRouter(instance, appComponent.getEventBus());
        }
    }

    /**
     * Builder for the LorviVia view.
     */
    public final class LorviViaBuilder extends LorviViaSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LorviViaSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the LorviVia view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView.class.getCanonicalName() + " must be set");
            }
            return new LorviViaSubcomponentImpl();
        }
    }

    public final class LorviViaSubcomponentImpl implements LorviViaSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The data source is built from getDebugService() and getSpeedTest() before the
            // presenter that takes it.
            app.lorvivia.LorviViaView_MembersInjector.injectPresenter(instance, app.lorvivia.LorviViaModule.providePresenter(instance, app.lorvivia.LorviViaModule.provideDataSource(appComponent.getDebugService(), appComponent.getSpeedTest())));
            // The router is getLorviViaScreen().
            app.lorvivia.LorviViaView_MembersInjector.injectRouter(instance, appComponent.getLorviViaScreen());
        }
    }

    /**
     * Builder for the mobile connection tips step.
     */
    public final class MobileConnectionTipsBuilder extends MobileConnectionTipsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MobileConnectionTipsSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the tips view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView.class.getCanonicalName() + " must be set");
            }
            return new MobileConnectionTipsSubcomponentImpl();
        }
    }

    public final class MobileConnectionTipsSubcomponentImpl implements MobileConnectionTipsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Router only, through MobileConnectionTipsViewInjector.
            app.booster.wizard.MobileConnectionTipsViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the full device list no-internet error view.
     */
    public final class NoInternetErrorBuilder extends NoInternetErrorSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public NoInternetErrorSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the error view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView.class.getCanonicalName() + " must be set");
            }
            return new NoInternetErrorSubcomponentImpl();
        }
    }

    public final class NoInternetErrorSubcomponentImpl implements NoInternetErrorSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView instance) {
            // Only the tracker is set, unlike the device list error views, which also get a
            // presenter and a view model.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the full device list no-local-network error view.
     */
    public final class NoLocalNetworkErrorSubcomponentBuilder extends NoLocalNetworkErrorSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public NoLocalNetworkErrorSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the error view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView.class.getCanonicalName() + " must be set");
            }
            return new NoLocalNetworkErrorSubcomponentImpl();
        }
    }

    public final class NoLocalNetworkErrorSubcomponentImpl implements NoLocalNetworkErrorSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView instance) {
            // Tracker only, like its no-internet counterpart.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the offline tips step.
     */
    public final class OfflineTipsBuilder extends OfflineTipsSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public OfflineTipsSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the offline tips view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView.class.getCanonicalName() + " must be set");
            }
            return new OfflineTipsSubcomponentImpl();
        }
    }

    public final class OfflineTipsSubcomponentImpl implements OfflineTipsSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Router only, through OfflineTipsViewInjector.
            app.booster.wizard.OfflineTipsViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the outside positioning step.
     */
    public final class OutsidePositioningBuilder extends OutsidePositioningSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public OutsidePositioningSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the outside positioning view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView.class.getCanonicalName() + " must be set");
            }
            return new OutsidePositioningSubcomponentImpl();
        }
    }

    public final class OutsidePositioningSubcomponentImpl implements OutsidePositioningSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Plain wizard pair: the router, then the preparation.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
        }
    }

    /**
     * Builder for the pairing view, separate from the booster pairing builder.
     */
    public final class PairingSubcomponentBuilder extends PairingSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.pairing.PairingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.pairing.PairingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PairingSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the pairing view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.pairing.PairingView.class.getCanonicalName() + " must be set");
            }
            return new PairingSubcomponentImpl();
        }
    }

    public final class PairingSubcomponentImpl implements PairingSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.pairing.PairingView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The interactor is built from getTimeoutService() first, then the presenter from the
            // view, getNHClient(), getNavigationState() and that interactor; the field is set
            // directly.
            instance.pairingPresenter = com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingPresenterFactory.provide(instance, appComponent.getNHClient(), appComponent.getNavigationState(), com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingInteractorFactory.provide(appComponent.getTimeoutService()));
            // The navigator field is getDataStore(), also assigned directly, so both fields need
            // to stay accessible from this package.
            instance.pairingNavigator = appComponent.getDataStore();
        }
    }

    /**
     * Builder for the booster pairing step.
     */
    public final class PairingBuilder extends PairingSubcomponent2.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PairingSubcomponent2 build() {
            if (seedInstance == null) {
                // Thrown when the booster pairing view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView.class.getCanonicalName() + " must be set");
            }
            return new PairingSubcomponent2Impl();
        }
    }

    public final class PairingSubcomponent2Impl implements PairingSubcomponent2 {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // PairingModule builds the view model from the view and getUpdateService(); it is set
            // through the same PairingBaseViewInjector as the cable connection step.
            app.booster.wizard.PairingBaseViewInjector.injectViewModel(instance, app.booster.wizard.PairingModule.providePairingViewModel(instance, appComponent.getUpdateService()));
            // The router is set after the view model; no preparation is set.
            app.booster.wizard.PairingBaseViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the power-up LED info view.
     */
    public final class PowerUpLedInfoSubcomponentBuilder extends PowerUpLedInfoSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PowerUpLedInfoSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the LED info view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView.class.getCanonicalName() + " must be set");
            }
            return new PowerUpLedInfoSubcomponentImpl();
        }
    }

    public final class PowerUpLedInfoSubcomponentImpl implements PowerUpLedInfoSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model is built from the view and getNavigationState().
            app.powerup.ledinfo.PowerUpLedInfoView_MembersInjector.injectViewModel(instance, app.powerup.ledinfo.PowerUpLedInfoModule.provideLedInfoViewModel(instance, appComponent.getNavigationState()));
            // The presenter member is getRepository().
            app.powerup.ledinfo.PowerUpLedInfoView_MembersInjector.injectPresenter(instance, appComponent.getRepository());
        }
    }

    /**
     * Builder for the power-up view.
     */
    public final class PowerUpSubcomponentBuilder extends PowerUpSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PowerUpSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the power-up view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView.class.getCanonicalName() + " must be set");
            }
            return new PowerUpSubcomponentImpl();
        }
    }

    public final class PowerUpSubcomponentImpl implements PowerUpSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The presenter, from getCommandService(), is set before the view model here.
            app.powerup.PowerUpView_MembersInjector.injectPresenter(instance, appComponent.getCommandService());
            // The view model takes the view and getNavigationState(), as for the LED info view.
            app.powerup.PowerUpView_MembersInjector.injectViewModel(instance, app.powerup.PowerUpModule.providePowerUpViewModel(instance, appComponent.getNavigationState()));
        }
    }

    /**
     * Builder for the PrileNo view.
     */
    public final class PrileNoBuilder extends PrileNoSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PrileNoSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the PrileNo view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView.class.getCanonicalName() + " must be set");
            }
            return new PrileNoSubcomponentImpl();
        }
    }

    public final class PrileNoSubcomponentImpl implements PrileNoSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The package presenter is made by PrileNoModule from the view.
            app.prileno.PrileNoMembersInjector.injectPackagePresenter(instance, app.prileno.PrileNoModule.provideViewModel(instance));
            // The package navigator comes from getPrileNoRouter().
            app.prileno.PrileNoMembersInjector.injectPackageNavigator(instance, appComponent.getPrileNoRouter());
        }
    }

    /**
     * Builder for the booster security mechanism step.
     */
    public final class SecurityMechanismBuilder extends SecurityMechanismSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SecurityMechanismSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when that view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView.class.getCanonicalName() + " must be set");
            }
            return new SecurityMechanismSubcomponentImpl();
        }
    }

    public final class SecurityMechanismSubcomponentImpl implements SecurityMechanismSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView instance) {
            // Tracker only, as for the security information step.
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
        }
    }

    /**
     * Builder for the SyraVan view.
     */
    public final class SyraVanBuilder extends SyraVanSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SyraVanSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the SyraVan view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView.class.getCanonicalName() + " must be set");
            }
            return new SyraVanSubcomponentImpl();
        }
    }

    public final class SyraVanSubcomponentImpl implements SyraVanSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The installation state is a view model built from the view and getNavigationState().
            app.syravan.SyraVanMembersInjector.injectInstallationState(instance, app.syravan.SyraVanModule.provideViewModel(instance, appComponent.getNavigationState()));
            // The installation navigator is getAuthService().
            app.syravan.SyraVanMembersInjector.injectInstallationNavigator(instance, appComponent.getAuthService());
        }
    }

    /**
     * Builder for the booster SyraVan step.
     */
    public final class SyraVanBuilder2 extends SyraVanSubcomponent2.Builder {
        public com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SyraVanSubcomponent2 build() {
            if (seedInstance == null) {
                // Thrown when the booster SyraVan view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView.class.getCanonicalName() + " must be set");
            }
            return new SyraVanSubcomponent2Impl();
        }
    }

    public final class SyraVanSubcomponent2Impl implements SyraVanSubcomponent2 {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The plain wizard router and preparation are set first.
            app.booster.wizard.BaseBoosterWizardViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
            app.booster.wizard.BaseBoosterWizardViewInjector.injectPreparation(instance, app.booster.wizard.PreparationModule.providePreparation());
            // SyraVanViewInjector then sets its own router from the same getBoosterWizardRouter()
            // getter, so this view receives that binding through two setters.
            app.booster.wizard.SyraVanViewInjector.injectRouter(instance, appComponent.getBoosterWizardRouter());
        }
    }

    /**
     * Builder for the SysaVel view.
     */
    public final class SysaVelBuilder extends SysaVelSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SysaVelSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the SysaVel view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView.class.getCanonicalName() + " must be set");
            }
            return new SysaVelSubcomponentImpl();
        }
    }

    public final class SysaVelSubcomponentImpl implements SysaVelSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The view model is built from the view and getNavigationState().
            app.sysavel.SysaVelView_MembersInjector.injectViewModel(instance, app.sysavel.SysaVelModule.provideSysaVelViewModel(instance, appComponent.getNavigationState()));
            // The presenter member is getSettingsService().
            app.sysavel.SysaVelView_MembersInjector.injectPresenter(instance, appComponent.getSettingsService());
        }
    }

    /**
     * Builder for the SyviLix view.
     */
    public final class SyviLixBuilder extends SyviLixSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SyviLixSubcomponent build() {
            if (seedInstance == null) {
                // Thrown when the SyviLix view was not seeded.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView.class.getCanonicalName() + " must be set");
            }
            return new SyviLixSubcomponentImpl();
        }
    }

    public final class SyviLixSubcomponentImpl implements SyviLixSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // Only a view model follows the tracker, built from the view and getNHClient().
            app.syvilix.SyviLixView_MembersInjector.injectViewModel(instance, app.syvilix.SyviLixModule.provideSyviLixViewModel(instance, appComponent.getNHClient()));
        }
    }

    /**
     * Builder for the VeldeLor view.
     */
    public final class VeldeLorBuilder extends VeldeLorSubcomponent.Builder {
        public com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView seedInstance;

        @Override
        public void seedInstance(com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public VeldeLorSubcomponent build() {
            if (seedInstance == null) {
                // build() requires the VeldeLor view.
                throw new IllegalStateException(com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView.class.getCanonicalName() + " must be set");
            }
            return new VeldeLorSubcomponentImpl();
        }
    }

    public final class VeldeLorSubcomponentImpl implements VeldeLorSubcomponent {

        @Override
        public void inject(com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView instance) {
            app.symevan.internal.BaseViewInjector.injectAnalyticsTracker(instance, appComponent.getCacheService());
            // The tracker field is assigned directly with a view model from VeldeLorModule, built
            // from the view and getNavigationState(), so the field must stay accessible from this
            // package.
            instance.tracker = veldelor.VeldeLorModule.provideViewModel(instance, appComponent.getNavigationState());
            // The navigator field is getUpdater(), also assigned directly.
            instance.navigator = appComponent.getUpdater();
        }
    }
}
