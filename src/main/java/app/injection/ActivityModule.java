/*
 * The subcomponent list in the annotation and the binding methods below go together. Each binding
 * pairs a view class, used as the map key, with a subcomponent builder from that list, typed as
 * AndroidInjector.Factory. When a view is injected, the injector looks up the exact runtime class
 * of the instance, so a subclass of a keyed view finds no entry. Adding a view therefore needs
 * both a listed subcomponent and a binding here. Dagger rejects two bindings with the same class
 * key at compile time.
 */
package app.injection;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs one subcomponent per fragment view and binds its builder into the class-keyed map that
 * the activity's DispatchingAndroidInjector reads (see ViewComponentImpl.activityInjectorFactories).
 */
@Module(subcomponents = {
        AddBoxSubcomponent.class,
        BoosterAntennaConnSubcomponent.class,
        BoosterAttentionSubcomponent.class,
        BoosterCableConnSubcomponent.class,
        BoosterConnectionTypeSubcomponent.class,
        BoosterDetailsLedBehaviourSubcomponent.class,
        BoosterDirectConnectionSubcomponent.class,
        BoosterErrorNoInternetSubcomponent.class,
        BoosterErrorNotSupportedSubcomponent.class,
        BoosterErrorServiceUnavailableSubcomponent.class,
        BoosterHelpSubcomponent.class,
        BoosterInfoSubcomponent.class,
        BoosterPortsSubcomponent.class,
        BoosterPositioningSubcomponent.class,
        BoosterPreparationSubcomponent.class,
        BoosterReceptionCheckSubcomponent.class,
        BoosterReceptionExistingBoosterSubcomponent.class,
        BoosterRemoveAndRepositionSubcomponent.class,
        BoosterRepositioningSubcomponent.class,
        BoosterSecurityInformationSubcomponent.class,
        BoosterSwitchonSubcomponent.class,
        BoosterWindowPrepSubcomponent.class,
        BriviVikImprovementSubcomponent.class,
        BriviVikSubcomponent.class,
        BriviVikSuggestionCableSubcomponent.class,
        BriviVikSuggestionIBPositionSubcomponent.class,
        BriviVikSuggestionIBStatusSubcomponent.class,
        BriviVikSuggestionWlanPositionSubcomponent.class,
        BriviVikSuggestionWlanRangeSubcomponent.class,
        CalteTixInfoSubcomponent.class,
        CalteTixSubcomponent.class,
        ChangeNameSubcomponent.class,
        ConnectionTestSubcomponent.class,
        DalreDexSubcomponent.class,
        DalroRexSubcomponent.class,
        DeviceDetailsHolderSubcomponent.class,
        DeviceDetailsSubcomponent.class,
        DeviceListErrorNoInternetSubcomponent.class,
        DeviceListErrorNoLocalNetworkSubcomponent.class,
        DeviceListSubcomponent.class,
        DeviceLoadingSubcomponent.class,
        DevicePlacementSubcomponent.class,
        DeviceUnpairSubcomponent.class,
        DialogBriviVikSubcomponent.class,
        DialogConfirmationSubcomponent.class,
        DialogGroupingSubcomponent.class,
        DialogInputSubcomponent.class,
        DialogLoadingSubcomponent.class,
        DialogPictureSubcomponent.class,
        DialogProgressSubcomponent.class,
        DialogSubcomponent.class,
        ExtendingInformationSubcomponent.class,
        FullDetailsIconListSubcomponent.class,
        FullDetailsListSubcomponent.class,
        FullDeviceListSubcomponent.class,
        IndoorPositioningSubcomponent.class,
        IssueDetailsSubcomponent.class,
        IxteRelSubcomponent.class,
        LedBehaviourSubcomponent.class,
        LedBehaviourSubcomponent2.class,
        LinkConnectionTipsSubcomponent.class,
        LoadingSubcomponent.class,
        LorviViaSubcomponent.class,
        MobileConnectionTipsSubcomponent.class,
        NoInternetErrorSubcomponent.class,
        NoLocalNetworkErrorSubcomponent.class,
        OfflineTipsSubcomponent.class,
        OutsidePositioningSubcomponent.class,
        PairingSubcomponent.class,
        PairingSubcomponent2.class,
        PowerUpLedInfoSubcomponent.class,
        PowerUpSubcomponent.class,
        PrileNoSubcomponent.class,
        SecurityMechanismSubcomponent.class,
        SyraVanSubcomponent.class,
        SyraVanSubcomponent2.class,
        SysaVelSubcomponent.class,
        SyviLixSubcomponent.class,
        VeldeLorSubcomponent.class
})
public abstract class ActivityModule {

    // AddBoxView's builder is the differently named AddBoxSubcomponentBuilder. The key must name
    // the view class exactly, since lookup uses the injected object's class.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView.class)
    abstract AndroidInjector.Factory<?> bindAddBoxSubcomponentFactory(AddBoxSubcomponent.AddBoxSubcomponentBuilder builder);

    // BoosterAntennaConnView, from the booster wizard package, gets its subcomponent through the
    // plain Builder type.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView.class)
    abstract AndroidInjector.Factory<?> bindBoosterAntennaConnSubcomponentFactory(BoosterAntennaConnSubcomponent.Builder builder);

    // Key and subcomponent share the BoosterAttention name, so a rename of either must be made in
    // both places.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView.class)
    abstract AndroidInjector.Factory<?> bindBoosterAttentionSubcomponentFactory(BoosterAttentionSubcomponent.Builder builder);

    // BoosterCableConnView maps to its own subcomponent, and each wizard view below needs its own
    // key.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView.class)
    abstract AndroidInjector.Factory<?> bindBoosterCableConnSubcomponentFactory(BoosterCableConnSubcomponent.Builder builder);

    // BoosterConnectionTypeView is keyed here; without this entry, injecting that view finds no
    // factory.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView.class)
    abstract AndroidInjector.Factory<?> bindBoosterConnectionTypeSubcomponentFactory(BoosterConnectionTypeSubcomponent.Builder builder);

    // BoosterDetailsLedBehaviourView is separate from BoosterLedBehaviourView, which is keyed
    // further down; the two have different subcomponents.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bindBoosterDetailsLedBehaviourSubcomponentFactory(BoosterDetailsLedBehaviourSubcomponent.Builder builder);

    // BoosterDirectConnectionView, from the wizard package, is bound through its subcomponent's
    // Builder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView.class)
    abstract AndroidInjector.Factory<?> bindBoosterDirectConnectionSubcomponentFactory(BoosterDirectConnectionSubcomponent.Builder builder);

    // First of three booster error views from the booster error package, each with its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bindBoosterErrorNoInternetSubcomponentFactory(BoosterErrorNoInternetSubcomponent.Builder builder);

    // BoosterErrorNotSupportedView gets its own builder, not the one of the other error views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView.class)
    abstract AndroidInjector.Factory<?> bindBoosterErrorNotSupportedSubcomponentFactory(BoosterErrorNotSupportedSubcomponent.Builder builder);

    // BoosterErrorServiceUnavailableView is the last of the three booster error bindings.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView.class)
    abstract AndroidInjector.Factory<?> bindBoosterErrorServiceUnavailableSubcomponentFactory(BoosterErrorServiceUnavailableSubcomponent.Builder builder);

    // BoosterHelpView comes from the booster help package, not the wizard package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView.class)
    abstract AndroidInjector.Factory<?> bindBoosterHelpSubcomponentFactory(BoosterHelpSubcomponent.Builder builder);

    // BoosterInfoView's builder type is BoosterInfoSubcomponentBuilder rather than Builder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView.class)
    abstract AndroidInjector.Factory<?> bindBoosterInfoSubcomponentFactory(BoosterInfoSubcomponent.BoosterInfoSubcomponentBuilder builder);

    // BoosterPortsView is bound to the subcomponent of the same name.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView.class)
    abstract AndroidInjector.Factory<?> bindBoosterPortsSubcomponentFactory(BoosterPortsSubcomponent.Builder builder);

    // BoosterPositioningView; the indoor and outside positioning views further down have bindings
    // of their own.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView.class)
    abstract AndroidInjector.Factory<?> bindBoosterPositioningSubcomponentFactory(BoosterPositioningSubcomponent.Builder builder);

    // BoosterPreparationView, from the wizard package, uses the plain Builder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView.class)
    abstract AndroidInjector.Factory<?> bindBoosterPreparationSubcomponentFactory(BoosterPreparationSubcomponent.Builder builder);

    // BoosterReceptionCheckView lives in the wizard package, unlike the existing-booster reception
    // view bound next.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView.class)
    abstract AndroidInjector.Factory<?> bindBoosterReceptionCheckSubcomponentFactory(BoosterReceptionCheckSubcomponent.Builder builder);

    // BoosterReceptionExistingBoosterView comes from the booster reception package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView.class)
    abstract AndroidInjector.Factory<?> bindBoosterReceptionExistingBoosterSubcomponentFactory(BoosterReceptionExistingBoosterSubcomponent.Builder builder);

    // BoosterRemoveAndRepositionView comes from its own package and is separate from
    // BoosterRepositioningView, bound next.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView.class)
    abstract AndroidInjector.Factory<?> bindBoosterRemoveAndRepositionSubcomponentFactory(BoosterRemoveAndRepositionSubcomponent.Builder builder);

    // BoosterRepositioningView uses the long builder name BoosterRepositioningSubcomponentBuilder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView.class)
    abstract AndroidInjector.Factory<?> bindBoosterRepositioningSubcomponentFactory(BoosterRepositioningSubcomponent.BoosterRepositioningSubcomponentBuilder builder);

    // BoosterSecurityInformationView also has a builder named after its subcomponent; the security
    // mechanism view has a separate binding.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView.class)
    abstract AndroidInjector.Factory<?> bindBoosterSecurityInformationSubcomponentFactory(BoosterSecurityInformationSubcomponent.BoosterSecurityInformationSubcomponentBuilder builder);

    // BoosterSwitchonView is bound through the builder BoosterSwitchonSubcomponentBuilder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView.class)
    abstract AndroidInjector.Factory<?> bindBoosterSwitchonSubcomponentFactory(BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder builder);

    // BoosterWindowPrepView is the last booster binding whose builder carries the subcomponent's
    // name.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView.class)
    abstract AndroidInjector.Factory<?> bindBoosterWindowPrepSubcomponentFactory(BoosterWindowPrepSubcomponent.BoosterWindowPrepSubcomponentBuilder builder);

    // BriviVikImprovementView is taken from the wlantestimprovement package, not the brivivik one.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikImprovementSubcomponentFactory(BriviVikImprovementSubcomponent.Builder builder);

    // BriviVikView itself comes from the brivivik package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSubcomponentFactory(BriviVikSubcomponent.Builder builder);

    // First of five views from the wlantestsuggestions package, each bound to its own suggestion
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSuggestionCableSubcomponentFactory(BriviVikSuggestionCableSubcomponent.Builder builder);

    // BriviVikSuggestionIBPositionView is the second of the suggestion views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSuggestionIBPositionSubcomponentFactory(BriviVikSuggestionIBPositionSubcomponent.Builder builder);

    // BriviVikSuggestionIBStatusView is the third of the suggestion views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSuggestionIBStatusSubcomponentFactory(BriviVikSuggestionIBStatusSubcomponent.Builder builder);

    // BriviVikSuggestionWlanPositionView is the fourth of the suggestion views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSuggestionWlanPositionSubcomponentFactory(BriviVikSuggestionWlanPositionSubcomponent.Builder builder);

    // BriviVikSuggestionWlanRangeView is the last suggestion view.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView.class)
    abstract AndroidInjector.Factory<?> bindBriviVikSuggestionWlanRangeSubcomponentFactory(BriviVikSuggestionWlanRangeSubcomponent.Builder builder);

    // The key CalteTixInformationView differs from the subcomponent name CalteTixInfo, so search
    // by the view name when tracing it.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView.class)
    abstract AndroidInjector.Factory<?> bindCalteTixInfoSubcomponentFactory(CalteTixInfoSubcomponent.Builder builder);

    // CalteTixView comes from the caltetix package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView.class)
    abstract AndroidInjector.Factory<?> bindCalteTixSubcomponentFactory(CalteTixSubcomponent.Builder builder);

    // ChangeNameView uses the builder type ChangeNameSubcomponentBuilder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView.class)
    abstract AndroidInjector.Factory<?> bindChangeNameSubcomponentFactory(ChangeNameSubcomponent.ChangeNameSubcomponentBuilder builder);

    // ConnectionTestView is bound through the plain Builder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView.class)
    abstract AndroidInjector.Factory<?> bindConnectionTestSubcomponentFactory(ConnectionTestSubcomponent.Builder builder);

    // DalreDexView is bound here and DalroRexView next. The two names differ by letters only, so
    // check which key belongs to which.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView.class)
    abstract AndroidInjector.Factory<?> bindDalreDexSubcomponentFactory(DalreDexSubcomponent.Builder builder);

    // DalroRexView, distinct from DalreDexView above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView.class)
    abstract AndroidInjector.Factory<?> bindDalroRexSubcomponentFactory(DalroRexSubcomponent.Builder builder);

    // DeviceDetailsHolderView gets its own subcomponent, separate from the one for
    // DeviceDetailsView, bound next.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView.class)
    abstract AndroidInjector.Factory<?> bindDeviceDetailsHolderSubcomponentFactory(DeviceDetailsHolderSubcomponent.Builder builder);

    // DeviceDetailsView is the view DeviceDetailsRouter creates, and its injection goes through
    // this entry.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView.class)
    abstract AndroidInjector.Factory<?> bindDeviceDetailsSubcomponentFactory(DeviceDetailsSubcomponent.Builder builder);

    // DeviceListErrorNoInternetView comes from the device list error package; the full device list
    // has its own no-internet view further down.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bindDeviceListErrorNoInternetSubcomponentFactory(DeviceListErrorNoInternetSubcomponent.Builder builder);

    // DeviceListErrorNoLocalNetworkView is paired with the no-internet error view above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bindDeviceListErrorNoLocalNetworkSubcomponentFactory(DeviceListErrorNoLocalNetworkSubcomponent.Builder builder);

    // DeviceListView is separate from FullDeviceListView, which is bound later.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView.class)
    abstract AndroidInjector.Factory<?> bindDeviceListSubcomponentFactory(DeviceListSubcomponent.Builder builder);

    // DeviceLoadingView is distinct from BoosterLoadingView, which is keyed under
    // LoadingSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView.class)
    abstract AndroidInjector.Factory<?> bindDeviceLoadingSubcomponentFactory(DeviceLoadingSubcomponent.Builder builder);

    // DevicePlacementView is bound through its own subcomponent's Builder.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView.class)
    abstract AndroidInjector.Factory<?> bindDevicePlacementSubcomponentFactory(DevicePlacementSubcomponent.Builder builder);

    // DeviceUnpairView comes from the deviceunpair package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView.class)
    abstract AndroidInjector.Factory<?> bindDeviceUnpairSubcomponentFactory(DeviceUnpairSubcomponent.Builder builder);

    // First of eight views from the internal dialog package, each keyed to its own dialog
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView.class)
    abstract AndroidInjector.Factory<?> bindDialogBriviVikSubcomponentFactory(DialogBriviVikSubcomponent.Builder builder);

    // DialogConfirmationView is the second of the dialog views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView.class)
    abstract AndroidInjector.Factory<?> bindDialogConfirmationSubcomponentFactory(DialogConfirmationSubcomponent.Builder builder);

    // DialogGroupingView is the third dialog view.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView.class)
    abstract AndroidInjector.Factory<?> bindDialogGroupingSubcomponentFactory(DialogGroupingSubcomponent.Builder builder);

    // DialogInputView is the fourth dialog view.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView.class)
    abstract AndroidInjector.Factory<?> bindDialogInputSubcomponentFactory(DialogInputSubcomponent.Builder builder);

    // DialogLoadingView is the fifth, separate from the loading views of the device list and
    // booster.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView.class)
    abstract AndroidInjector.Factory<?> bindDialogLoadingSubcomponentFactory(DialogLoadingSubcomponent.Builder builder);

    // DialogPictureView is the sixth dialog view.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView.class)
    abstract AndroidInjector.Factory<?> bindDialogPictureSubcomponentFactory(DialogPictureSubcomponent.Builder builder);

    // DialogProgressView is the seventh dialog view.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView.class)
    abstract AndroidInjector.Factory<?> bindDialogProgressSubcomponentFactory(DialogProgressSubcomponent.Builder builder);

    // DialogView, the plain dialog, is keyed apart from the specialised dialog views above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.dialog.DialogView.class)
    abstract AndroidInjector.Factory<?> bindDialogSubcomponentFactory(DialogSubcomponent.Builder builder);

    // ExtendingInformationView sits inside the veldelor package but has its own subcomponent,
    // separate from VeldeLorView's.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView.class)
    abstract AndroidInjector.Factory<?> bindExtendingInformationSubcomponentFactory(ExtendingInformationSubcomponent.Builder builder);

    // FullDetailsIconListView is separate from FullDetailsListView, bound next.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView.class)
    abstract AndroidInjector.Factory<?> bindFullDetailsIconListSubcomponentFactory(FullDetailsIconListSubcomponent.Builder builder);

    // FullDetailsListView comes from the fulldetailslist package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView.class)
    abstract AndroidInjector.Factory<?> bindFullDetailsListSubcomponentFactory(FullDetailsListSubcomponent.Builder builder);

    // FullDeviceListView; its error views are keyed under NoInternetError and NoLocalNetworkError
    // below.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView.class)
    abstract AndroidInjector.Factory<?> bindFullDeviceListSubcomponentFactory(FullDeviceListSubcomponent.Builder builder);

    // The key is BoosterIndoorPositioningView, although the subcomponent is named
    // IndoorPositioningSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView.class)
    abstract AndroidInjector.Factory<?> bindIndoorPositioningSubcomponentFactory(IndoorPositioningSubcomponent.Builder builder);

    // IssueDetailsView comes from the issuedetails package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView.class)
    abstract AndroidInjector.Factory<?> bindIssueDetailsSubcomponentFactory(IssueDetailsSubcomponent.Builder builder);

    // IxteRelView comes from the ixterel package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView.class)
    abstract AndroidInjector.Factory<?> bindIxteRelSubcomponentFactory(IxteRelSubcomponent.Builder builder);

    // LedBehaviourView, from the ledbehaviour package, uses the first LED behaviour subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bindLedBehaviourSubcomponentFactory(LedBehaviourSubcomponent.Builder builder);

    // BoosterLedBehaviourView is keyed to LedBehaviourSubcomponent2, not to the subcomponent
    // above, so the two LED views stay apart.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bindLedBehaviourSubcomponent2Factory(LedBehaviourSubcomponent2.Builder builder);

    // The key BoosterLinkConnectionTipsView drops the Booster prefix in its subcomponent name.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView.class)
    abstract AndroidInjector.Factory<?> bindLinkConnectionTipsSubcomponentFactory(LinkConnectionTipsSubcomponent.Builder builder);

    // BoosterLoadingView, from the booster main package, maps to LoadingSubcomponent, whose name
    // carries no Booster prefix.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView.class)
    abstract AndroidInjector.Factory<?> bindLoadingSubcomponentFactory(LoadingSubcomponent.Builder builder);

    // LorviViaView comes from the lorvivia package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView.class)
    abstract AndroidInjector.Factory<?> bindLorviViaSubcomponentFactory(LorviViaSubcomponent.Builder builder);

    // BoosterMobileConnectionTipsView maps to MobileConnectionTipsSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView.class)
    abstract AndroidInjector.Factory<?> bindMobileConnectionTipsSubcomponentFactory(MobileConnectionTipsSubcomponent.Builder builder);

    // FullDeviceListErrorNoInternetView maps to NoInternetErrorSubcomponent; the device list's own
    // no-internet view is bound separately above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bindNoInternetErrorSubcomponentFactory(NoInternetErrorSubcomponent.Builder builder);

    // FullDeviceListErrorNoLocalNetworkView maps to NoLocalNetworkErrorSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bindNoLocalNetworkErrorSubcomponentFactory(NoLocalNetworkErrorSubcomponent.Builder builder);

    // BoosterOfflineTipsView maps to OfflineTipsSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView.class)
    abstract AndroidInjector.Factory<?> bindOfflineTipsSubcomponentFactory(OfflineTipsSubcomponent.Builder builder);

    // BoosterOutsidePositioningView maps to OutsidePositioningSubcomponent, the counterpart of the
    // indoor binding above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView.class)
    abstract AndroidInjector.Factory<?> bindOutsidePositioningSubcomponentFactory(OutsidePositioningSubcomponent.Builder builder);

    // PairingView, from the pairing package, uses PairingSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.pairing.PairingView.class)
    abstract AndroidInjector.Factory<?> bindPairingSubcomponentFactory(PairingSubcomponent.Builder builder);

    // BoosterPairingView uses PairingSubcomponent2, so the two pairing views never share a
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView.class)
    abstract AndroidInjector.Factory<?> bindPairingSubcomponent2Factory(PairingSubcomponent2.Builder builder);

    // PowerUpLedInfoView, nested under the powerup package, keeps its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView.class)
    abstract AndroidInjector.Factory<?> bindPowerUpLedInfoSubcomponentFactory(PowerUpLedInfoSubcomponent.Builder builder);

    // PowerUpView is bound separately from its nested LED info view above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView.class)
    abstract AndroidInjector.Factory<?> bindPowerUpSubcomponentFactory(PowerUpSubcomponent.Builder builder);

    // PrileNoView comes from the prileno package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView.class)
    abstract AndroidInjector.Factory<?> bindPrileNoSubcomponentFactory(PrileNoSubcomponent.Builder builder);

    // BoosterSecurityMechanismView maps to SecurityMechanismSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView.class)
    abstract AndroidInjector.Factory<?> bindSecurityMechanismSubcomponentFactory(SecurityMechanismSubcomponent.Builder builder);

    // SyraVanView uses SyraVanSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView.class)
    abstract AndroidInjector.Factory<?> bindSyraVanSubcomponentFactory(SyraVanSubcomponent.Builder builder);

    // BoosterSyraVanView uses SyraVanSubcomponent2, mirroring the split between the two pairing
    // views.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView.class)
    abstract AndroidInjector.Factory<?> bindSyraVanSubcomponent2Factory(SyraVanSubcomponent2.Builder builder);

    // SysaVelView comes from the sysavel package.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView.class)
    abstract AndroidInjector.Factory<?> bindSysaVelSubcomponentFactory(SysaVelSubcomponent.Builder builder);

    // SyviLixView sits under the pairing package but is bound to its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView.class)
    abstract AndroidInjector.Factory<?> bindSyviLixSubcomponentFactory(SyviLixSubcomponent.Builder builder);

    // VeldeLorView is the last entry; ExtendingInformationView from the same package is bound
    // above.
    @Binds
    @IntoMap
    @ClassKey(com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView.class)
    abstract AndroidInjector.Factory<?> bindVeldeLorSubcomponentFactory(VeldeLorSubcomponent.Builder builder);
}
