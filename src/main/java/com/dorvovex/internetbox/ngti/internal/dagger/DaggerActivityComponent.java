package com.dorvovex.internetbox.ngti.internal.dagger;

import androidx.fragment.app.Fragment;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Activity-scoped component that maps each fragment view class to a Provider of that view's
 * injector Builder. Lookup is by the fragment's concrete class, so a new fragment type needs both
 * a provider field and a matching entry in activityInjectorFactories(). A subclass of a mapped
 * view does not inherit its parent's entry.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component passed in at construction and kept for the life of this component. It is
   * final, so it cannot be swapped after the provider fields are set up against it.
   */
  private final SingletonComponent singletonComponent;

  /**
   * These Provider fields are not final and are set only after the constructor body starts. Each
   * must be non-null before activityInjectorFactories() runs, because the map stores the field's
   * current value, not a reference to the field.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewBuilder;

  /**
   * The nested module name here is BoosterView, but the subcomponent and the map key are
   * BoosterInfoView. Search by the subcomponent name when tracing this binding.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder> boosterErrorNoInternetViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder> boosterErrorNotSupportedViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder> boosterHelpViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder> dialogLoadingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder> dialogProgressViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder> dialogPictureViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder> dialogInputViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder> dialogConfirmationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder> dialogGroupingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent.Builder> dialogBriviVikViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder> boosterPreparationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder> boosterReceptionCheckViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder> boosterWindowPrepViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder> boosterAttentionViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder> boosterPositioningViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder> boosterAntennaConnViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder> boosterIndoorPositioningViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder> boosterSwitchonViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder> boosterConnectionTypeViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder> boosterCableConnViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent.Builder> boosterSyraVanViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder> boosterSecurityInformationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder> boosterRepositioningViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder> boosterPortsViewBuilder;

  /**
   * The module name says BoosterPortSecurityView, while the subcomponent and the map key are
   * BoosterSecurityMechanismView. Renaming one side will not update the other.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder> boosterSecurityMechanismViewBuilder;

  /**
   * The module name drops the "View" suffix, but the map key is still BoosterLedBehaviourView.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder> boosterDetailsLedBehaviourViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder> boosterDirectConnectionViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.Builder> dalroRexViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder> fullDeviceListViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder> fullDeviceListErrorNoInternetViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder> fullDeviceListErrorNoLocalNetworkViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder> fullDetailsListViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder> fullDetailsIconListViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder> changeNameViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent.Builder> briviVikViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent.Builder> briviVikImprovementViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent.Builder> briviVikSuggestionIBStatusViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent.Builder> briviVikSuggestionWlanRangeViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent.Builder> briviVikSuggestionIBPositionViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent.Builder> briviVikSuggestionWlanPositionViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent.Builder> briviVikSuggestionCableViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder> ledBehaviourViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder> calteTixViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.Builder> ixteRelViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder> connectionTestViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.Builder> lorviViaViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder> issueDetailsViewBuilder;

  /**
   * The module is called PowerUpModule rather than PowerUpView. The map key is PowerUpView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder> powerUpViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder> powerUpLedInfoViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder> pairingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.Builder> syviLixViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.Builder> sysaVelViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.Builder> prileNoViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.Builder> veldeLorViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder> extendingInformationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.Builder> calteTixInformationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.Builder> dalreDexViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.Builder> syraVanViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder> deviceLoadingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder> deviceListViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder> deviceListErrorNoInternetViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder> deviceListErrorNoLocalNetworkViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder> deviceDetailsViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder> deviceUnpairViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder> deviceDetailsHolderViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder> devicePlacementViewBuilder;

  /**
   * Private constructor, so instances come only through builder(). That keeps the parent component
   * required at construction time.
   */
  private DaggerActivityComponent(SingletonComponent singletonComponent) {
    // The parent is stored before provider setup begins. Anything created during that setup that
    // reads this.singletonComponent therefore sees it already assigned.
    this.singletonComponent = singletonComponent;

    // This must run inside the constructor, after the parent is stored. If it were moved later,
    // activityInjectorFactories() could put null providers into the map, and injecting the
    // matching fragment would then fail.
    initializeBuilderProviders(singletonComponent);
  }

  /**
   * Entry point for creating this component. Callers never use the constructor directly.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-factory map that DispatchingAndroidInjector searches when a fragment asks
   * to be injected. A fresh map is built on every call, but every map refers to the same shared
   * Provider instances held in the fields.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      activityInjectorFactories() {
    // The expected size of 77 equals the number of provider fields and the number of put calls
    // below. When adding or removing a view, change all three together. A mismatch only costs a
    // resize or extra capacity, not correctness. Each value is cast to a raw Provider because
    // Provider<SomeSubcomponent.Builder> is not assignable to
    // Provider<AndroidInjector.Factory<?>>, as Java generics are invariant. The cast is unchecked,
    // so a Builder that is not an AndroidInjector.Factory would only fail when the provided value
    // is used, at the moment the fragment is injected. Putting the same class twice replaces the
    // earlier entry without any error, so each view class must appear exactly once.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77)
        .put(AddBoxView.class, (Provider) addBoxViewBuilder)
        .put(CalteTixView.class, (Provider) calteTixViewBuilder)
        .put(IxteRelView.class, (Provider) ixteRelViewBuilder)
        .put(ConnectionTestView.class, (Provider) connectionTestViewBuilder)
        .put(LorviViaView.class, (Provider) lorviViaViewBuilder)
        .put(IssueDetailsView.class, (Provider) issueDetailsViewBuilder)
        .put(PowerUpView.class, (Provider) powerUpViewBuilder)
        .put(PowerUpLedInfoView.class, (Provider) powerUpLedInfoViewBuilder)
        .put(PairingView.class, (Provider) pairingViewBuilder)
        .put(SyviLixView.class, (Provider) syviLixViewBuilder)
        .put(SysaVelView.class, (Provider) sysaVelViewBuilder)
        .put(PrileNoView.class, (Provider) prileNoViewBuilder)
        .put(VeldeLorView.class, (Provider) veldeLorViewBuilder)
        .put(ExtendingInformationView.class, (Provider) extendingInformationViewBuilder)
        .put(CalteTixInformationView.class, (Provider) calteTixInformationViewBuilder)
        .put(DalreDexView.class, (Provider) dalreDexViewBuilder)
        .put(SyraVanView.class, (Provider) syraVanViewBuilder)
        .put(DeviceLoadingView.class, (Provider) deviceLoadingViewBuilder)
        .put(DeviceListView.class, (Provider) deviceListViewBuilder)
        .put(DeviceListErrorNoInternetView.class, (Provider) deviceListErrorNoInternetViewBuilder)
        .put(
            DeviceListErrorNoLocalNetworkView.class,
            (Provider) deviceListErrorNoLocalNetworkViewBuilder)
        .put(DeviceDetailsView.class, (Provider) deviceDetailsViewBuilder)
        .put(DeviceUnpairView.class, (Provider) deviceUnpairViewBuilder)
        .put(DeviceDetailsHolderView.class, (Provider) deviceDetailsHolderViewBuilder)
        .put(DevicePlacementView.class, (Provider) devicePlacementViewBuilder)
        .put(BoosterLoadingView.class, (Provider) boosterLoadingViewBuilder)
        .put(BoosterInfoView.class, (Provider) boosterInfoViewBuilder)
        .put(
            BoosterErrorServiceUnavailableView.class,
            (Provider) boosterErrorServiceUnavailableViewBuilder)
        .put(BoosterErrorNoInternetView.class, (Provider) boosterErrorNoInternetViewBuilder)
        .put(BoosterErrorNotSupportedView.class, (Provider) boosterErrorNotSupportedViewBuilder)
        .put(BoosterHelpView.class, (Provider) boosterHelpViewBuilder)
        .put(DialogLoadingView.class, (Provider) dialogLoadingViewBuilder)
        .put(DialogProgressView.class, (Provider) dialogProgressViewBuilder)
        .put(DialogPictureView.class, (Provider) dialogPictureViewBuilder)
        .put(DialogView.class, (Provider) dialogViewBuilder)
        .put(DialogInputView.class, (Provider) dialogInputViewBuilder)
        .put(DialogConfirmationView.class, (Provider) dialogConfirmationViewBuilder)
        .put(DialogGroupingView.class, (Provider) dialogGroupingViewBuilder)
        .put(DialogBriviVikView.class, (Provider) dialogBriviVikViewBuilder)
        .put(BoosterPreparationView.class, (Provider) boosterPreparationViewBuilder)
        .put(BoosterReceptionCheckView.class, (Provider) boosterReceptionCheckViewBuilder)
        .put(BoosterWindowPrepView.class, (Provider) boosterWindowPrepViewBuilder)
        .put(BoosterAttentionView.class, (Provider) boosterAttentionViewBuilder)
        .put(BoosterPositioningView.class, (Provider) boosterPositioningViewBuilder)
        .put(
            BoosterOutsidePositioningView.class,
            (Provider) boosterOutsidePositioningViewBuilder)
        .put(BoosterAntennaConnView.class, (Provider) boosterAntennaConnViewBuilder)
        .put(
            BoosterIndoorPositioningView.class,
            (Provider) boosterIndoorPositioningViewBuilder)
        .put(BoosterSwitchonView.class, (Provider) boosterSwitchonViewBuilder)
        .put(BoosterConnectionTypeView.class, (Provider) boosterConnectionTypeViewBuilder)
        .put(BoosterCableConnView.class, (Provider) boosterCableConnViewBuilder)
        .put(
            BoosterSyraVanView.class,
            (Provider) boosterSyraVanViewBuilder)
        .put(BoosterPairingView.class, (Provider) boosterPairingViewBuilder)
        .put(
            BoosterSecurityInformationView.class,
            (Provider) boosterSecurityInformationViewBuilder)
        .put(BoosterRepositioningView.class, (Provider) boosterRepositioningViewBuilder)
        .put(BoosterPortsView.class, (Provider) boosterPortsViewBuilder)
        .put(BoosterSecurityMechanismView.class, (Provider) boosterSecurityMechanismViewBuilder)
        .put(BoosterLedBehaviourView.class, (Provider) boosterLedBehaviourViewBuilder)
        .put(
            BoosterDetailsLedBehaviourView.class,
            (Provider) boosterDetailsLedBehaviourViewBuilder)
        .put(
            BoosterMobileConnectionTipsView.class,
            (Provider) boosterMobileConnectionTipsViewBuilder)
        .put(BoosterLinkConnectionTipsView.class, (Provider) boosterLinkConnectionTipsViewBuilder)
        .put(BoosterOfflineTipsView.class, (Provider) boosterOfflineTipsViewBuilder)
        .put(BoosterDirectConnectionView.class, (Provider) boosterDirectConnectionViewBuilder)
        .put(DalroRexView.class, (Provider) dalroRexViewBuilder)
        .put(FullDeviceListView.class, (Provider) fullDeviceListViewBuilder)
        .put(
            FullDeviceListErrorNoInternetView.class,
            (Provider) fullDeviceListErrorNoInternetViewBuilder)
        .put(
            FullDeviceListErrorNoLocalNetworkView.class,
            (Provider) fullDeviceListErrorNoLocalNetworkViewBuilder)
        .put(FullDetailsListView.class, (Provider) fullDetailsListViewBuilder)
        .put(FullDetailsIconListView.class, (Provider) fullDetailsIconListViewBuilder)
        .put(ChangeNameView.class, (Provider) changeNameViewBuilder)
        .put(BriviVikView.class, (Provider) briviVikViewBuilder)
        .put(BriviVikImprovementView.class, (Provider) briviVikImprovementViewBuilder)
        .put(
            BriviVikSuggestionIBStatusView.class,
            (Provider) briviVikSuggestionIBStatusViewBuilder)
        .put(
            BriviVikSuggestionWlanRangeView.class,
            (Provider) briviVikSuggestionWlanRangeViewBuilder)
        .put(
            BriviVikSuggestionIBPositionView.class,
            (Provider) briviVikSuggestionIBPositionViewBuilder)
        .put(
            BriviVikSuggestionWlanPositionView.class,
            (Provider) briviVikSuggestionWlanPositionViewBuilder)
        .put(BriviVikSuggestionCableView.class, (Provider) briviVikSuggestionCableViewBuilder)
        .put(LedBehaviourView.class, (Provider) ledBehaviourViewBuilder)
        .build();
  }

  /**
   * Creates a dispatching injector for fragments that uses the class-keyed map above. A fragment
   * whose exact class has no entry is not injected: maybeInject returns false, and inject throws
   * IllegalArgumentException listing the supported classes. Each call builds a new map and a new
   * injector.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // The second map is empty, so no factories are registered under class-name string keys. Every
    // lookup depends only on the Class-keyed entries from activityInjectorFactories().
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectorFactories(), Collections.emptyMap());
  }
}
