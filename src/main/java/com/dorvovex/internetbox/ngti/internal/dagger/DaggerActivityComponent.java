/*
 * Builds the activity-level dependency graph for two activities, WlanActivity and PopupActivity,
 * on top of a SingletonComponent that supplies every shared object. Construction goes through
 * Builder, which insists on a SingletonComponent; the constructor then creates one Provider per
 * fragment screen, and each provider hands out a new subcomponent builder on every get().
 * activityInjectorFactories() maps 77 fragment classes to those providers, and fragmentInjector()
 * wraps that map in a DispatchingAndroidInjector that both activities receive. When a fragment is
 * injected, its builder is seeded with the fragment, checks that it was seeded, and creates a
 * subcomponent. That subcomponent's inject method sets analytics and, depending on the screen,
 * presenters, coordinators, settings or the client, reading shared objects from singletonComponent
 * and calling module factory methods during that same injection.
 */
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
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.PopupActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikInteractor;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikModule_ProvideBriviVikInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikModule_ProvideBriviVikPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenteRFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter3Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter4Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter5Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView_MembersInjector;
import dagger.internal.Preconditions;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameInteractor;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNameInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNamePresenterFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNamePresenter;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideDalroRexInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexModule_ProvideDalroRexInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexModule_ProvideDalroRexPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexPresenter;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpModule_ProvideBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoModule_ProvideBoosterInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_DeviceListErrorNoInternetViewFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementModule_ProvideDevicePlacementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexModule_ProvideDalreDexPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexPresenter;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorModule_ProvideVeldeLorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorPresenter;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationPresenter;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanModule_ProvideSyraVanPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanPresenter;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaModule_ProvidesLorviViaInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoModule_ProvidesPrileNoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoPresenter;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixModule_ProvideSyviLixPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelModule_ProvideSysaVelFactory;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelPresenter;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpModule_ProvidePowerUpPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxModule_ProvidesAddBoxPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxPresenter;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixModule_ProvideCalteTixPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelModule_ProvideIxteRelPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelPresenter;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestModule_ProvideConnectionTestPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestPresenter;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaModule_ProvideLorviViaPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaPresenter;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView_MembersInjector;




/**
 * Implements ActivityComponent with plain fields and no caching. A value a fragment or activity
 * receives is either read from singletonComponent at the moment of injection or returned by a
 * module factory call made during that injection, so nothing produced here outlives the call that
 * made it except what the injected objects keep.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds the source of every shared dependency. Subcomponents and activity injection methods call
   * its accessors each time they inject and keep no copies, so each injection gets whatever the
   * accessor returns at that moment.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Backs the BoosterLoadingView entry. Its subcomponent gives the view a presenter built from the
   * booster interactor and the client, plus both the booster loading coordinator and the booster
   * wizard coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewBuilder;

  /**
   * The module is named BoosterView, yet the subcomponent it declares targets BoosterInfoView, and
   * the factory map keys this provider under BoosterInfoView.class.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewBuilder;

  /**
   * Backs BoosterErrorServiceUnavailableView, whose subcomponent injects analytics and an error
   * presenter made from the seeded view alone.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;

  /**
   * Backs BoosterErrorNoInternetView; its presenter comes from provideNoInternetPresenter with the
   * seeded view as the only input.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder> boosterErrorNoInternetViewBuilder;

  /**
   * Backs BoosterErrorNotSupportedView. Like the other two booster error screens, it receives
   * analytics and a presenter, but no coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder> boosterErrorNotSupportedViewBuilder;

  /**
   * Backs BoosterHelpView, which gets a help presenter built from the view and the booster wizard
   * coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder> boosterHelpViewBuilder;

  /**
   * First of the eight dialog providers. Each dialog subcomponent sets analytics only, and does so
   * through BaseDialogFragment_MembersInjector instead of the BaseView injector that the other
   * screens use.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder> dialogLoadingViewBuilder;

  /**
   * Dialog provider for DialogProgressView; analytics is the only member its subcomponent sets.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder> dialogProgressViewBuilder;

  /**
   * Dialog provider for DialogPictureView; analytics is the only member its subcomponent sets.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder> dialogPictureViewBuilder;

  /**
   * Dialog provider for the plain DialogView, keyed under DialogView.class in the factory map.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewBuilder;

  /**
   * Dialog provider for DialogInputView; its subcomponent sets analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder> dialogInputViewBuilder;

  /**
   * Dialog provider for DialogConfirmationView; its subcomponent sets analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder> dialogConfirmationViewBuilder;

  /**
   * Dialog provider for DialogGroupingView; its subcomponent sets analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder> dialogGroupingViewBuilder;

  /**
   * Last of the dialog providers. Its subcomponent sets analytics only, exactly like the other
   * seven dialogs.
   */
  private Provider<FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent.Builder> dialogBriviVikViewBuilder;

  /**
   * Start of the booster wizard providers. BoosterPreparationView receives analytics, the booster
   * wizard coordinator, and a wizard presenter whose factory method takes no arguments.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder> boosterPreparationViewBuilder;

  /**
   * BoosterReceptionCheckView gets the wizard coordinator twice: first through the base wizard
   * injector, then again through its own injectCoordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.Builder> boosterReceptionCheckViewBuilder;

  /**
   * Wizard step with the common set of three members: analytics, the wizard coordinator and the
   * argument-free wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder> boosterWindowPrepViewBuilder;

  /**
   * BoosterAttentionView receives the same three members as the other plain wizard steps.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder> boosterAttentionViewBuilder;

  /**
   * BoosterPositioningView: analytics, wizard coordinator and wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder> boosterPositioningViewBuilder;

  /**
   * BoosterOutsidePositioningView: analytics, wizard coordinator and wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder> boosterOutsidePositioningViewBuilder;

  /**
   * BoosterAntennaConnView: analytics, wizard coordinator and wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder> boosterAntennaConnViewBuilder;

  /**
   * BoosterIndoorPositioningView: analytics, wizard coordinator and wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder> boosterIndoorPositioningViewBuilder;

  /**
   * BoosterSwitchonView: analytics, wizard coordinator and wizard presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder> boosterSwitchonViewBuilder;

  /**
   * BoosterConnectionTypeView receives settings in addition to the three common wizard members.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder> boosterConnectionTypeViewBuilder;

  /**
   * BoosterCableConnView is injected through the pairing base injector. Its pairing presenter
   * comes from BoosterCableConnModule, not from BoosterPairingModule.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder> boosterCableConnViewBuilder;

  /**
   * BoosterSyraVanView gets the three wizard members and then, through its own injector, the
   * wizard coordinator a second time.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent.Builder> boosterSyraVanViewBuilder;

  /**
   * BoosterPairingView gets the wizard coordinator and a pairing presenter built from the view and
   * the booster interactor.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder> boosterPairingViewBuilder;

  /**
   * BoosterSecurityInformationView receives analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder> boosterSecurityInformationViewBuilder;

  /**
   * BoosterRepositioningView receives analytics and the wizard coordinator, but no presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder> boosterRepositioningViewBuilder;

  /**
   * BoosterPortsView receives analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder> boosterPortsViewBuilder;

  /**
   * The module is named BoosterPortSecurityView, but its subcomponent and map key are for
   * BoosterSecurityMechanismView, which receives analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder> boosterSecurityMechanismViewBuilder;

  /**
   * The module is named BoosterLedBehaviour, without the View suffix. The view it serves receives
   * analytics and settings.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder> boosterLedBehaviourViewBuilder;

  /**
   * BoosterDetailsLedBehaviourView receives settings through
   * BoosterLedBehaviourView_MembersInjector, the same injector used for BoosterLedBehaviourView.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder> boosterDetailsLedBehaviourViewBuilder;

  /**
   * BoosterMobileConnectionTipsView: analytics and the wizard coordinator, with no presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder> boosterMobileConnectionTipsViewBuilder;

  /**
   * BoosterLinkConnectionTipsView: analytics and the wizard coordinator, with no presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder> boosterLinkConnectionTipsViewBuilder;

  /**
   * BoosterOfflineTipsView: analytics and the wizard coordinator, with no presenter.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder> boosterOfflineTipsViewBuilder;

  /**
   * BoosterDirectConnectionView: analytics, wizard coordinator and the argument-free wizard
   * presenter. This is the last of the booster providers.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder> boosterDirectConnectionViewBuilder;

  /**
   * DalroRexView gets a presenter over an interactor built from the box API and the client, plus
   * dalroRexCoordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.Builder> dalroRexViewBuilder;

  /**
   * FullDeviceListView is the only fragment here that also receives the client directly, in
   * addition to its presenter and coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder> fullDeviceListViewBuilder;

  /**
   * FullDeviceListErrorNoInternetView receives analytics only, unlike the DeviceList error
   * screens, which also get a presenter and a coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder> fullDeviceListErrorNoInternetViewBuilder;

  /**
   * FullDeviceListErrorNoLocalNetworkView also receives analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder> fullDeviceListErrorNoLocalNetworkViewBuilder;

  /**
   * FullDetailsListView gets a presenter built from the client, an interactor over the API and the
   * client, and a file interactor.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder> fullDetailsListViewBuilder;

  /**
   * FullDetailsIconListView's interactor takes only the API, while its presenter also takes the
   * client and a file interactor.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder> fullDetailsIconListViewBuilder;

  /**
   * ChangeNameView gets a presenter from a name interactor over the API and a file interactor; the
   * client is not involved.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder> changeNameViewBuilder;

  /**
   * BriviVikView's presenter takes the client and an interactor built over the API and the network
   * utilities.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent.Builder> briviVikViewBuilder;

  /**
   * BriviVikImprovementView gets a presenter made from the view alone, plus the improvement
   * coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent.Builder> briviVikImprovementViewBuilder;

  /**
   * First of the five suggestion screens. All five share briviVikSuggestionsCoordinator and
   * receive a BriviVikSuggestionPresenter, but each presenter comes from a different factory; this
   * one uses Presenter3.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent.Builder> briviVikSuggestionIBStatusViewBuilder;

  /**
   * Suggestion screen whose presenter comes from the Presenter5 factory.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent.Builder> briviVikSuggestionWlanRangeViewBuilder;

  /**
   * Suggestion screen whose presenter comes from the PresenteR factory, with the name spelled as
   * it stands.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent.Builder> briviVikSuggestionIBPositionViewBuilder;

  /**
   * Suggestion screen whose presenter comes from the Presenter4 factory.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent.Builder> briviVikSuggestionWlanPositionViewBuilder;

  /**
   * Suggestion screen whose presenter comes from the Presenter1 factory.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent.Builder> briviVikSuggestionCableViewBuilder;

  /**
   * LedBehaviourView gets analytics and the LED behaviour coordinator. Its builder class is
   * separate from the two booster LED builders.
   */
  private Provider<FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder> ledBehaviourViewBuilder;

  /**
   * AddBoxView: a presenter made from the view alone, plus the add-box coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;

  /**
   * CalteTixView: a presenter made from the view, settings and an issues-loading interactor, plus
   * its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder> calteTixViewBuilder;

  /**
   * IxteRelView: a presenter made from the view alone, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.Builder> ixteRelViewBuilder;

  /**
   * ConnectionTestView: a presenter made from the view alone, plus the connection test
   * coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder> connectionTestViewBuilder;

  /**
   * LorviViaView: a presenter over an interactor built from the network utilities and the API.
   */
  private Provider<FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.Builder> lorviViaViewBuilder;

  /**
   * IssueDetailsView: a presenter built from two interactors, one over the API and one over the
   * API and settings.
   */
  private Provider<FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder> issueDetailsViewBuilder;

  /**
   * The module is named PowerUpModule rather than PowerUpView. The provider is keyed under
   * PowerUpView.class, and that view's presenter takes the view and settings.
   */
  private Provider<FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder> powerUpViewBuilder;

  /**
   * PowerUpLedInfoView: a presenter made from the view and settings, plus its own coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder> powerUpLedInfoViewBuilder;

  /**
   * PairingView is the only screen whose interactor uses internetBoxApiWithTimeout30 instead of
   * internetBoxApi.
   */
  private Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder> pairingViewBuilder;

  /**
   * SyviLixView: a presenter made from the view and the client; its subcomponent sets no
   * coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.Builder> syviLixViewBuilder;

  /**
   * SysaVelView: a presenter made from the view and settings, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.Builder> sysaVelViewBuilder;

  /**
   * PrileNoView: a presenter made from the view alone, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.Builder> prileNoViewBuilder;

  /**
   * VeldeLorView: a presenter made from the view and settings, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.Builder> veldeLorViewBuilder;

  /**
   * ExtendingInformationView: a presenter made from the view alone, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder> extendingInformationViewBuilder;

  /**
   * CalteTixInformationView receives analytics only.
   */
  private Provider<FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.Builder> calteTixInformationViewBuilder;

  /**
   * DalreDexView: a presenter made from the view and the client, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.Builder> dalreDexViewBuilder;

  /**
   * SyraVanView: a presenter made from the view and settings, plus syraVanCoordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.Builder> syraVanViewBuilder;

  /**
   * DeviceLoadingView: a presenter made from the view, a loading interactor over the API, and the
   * client.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder> deviceLoadingViewBuilder;

  /**
   * DeviceListView: a presenter made from the view and a loading interactor over the API; the
   * client is not passed.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder> deviceListViewBuilder;

  /**
   * DeviceListErrorNoInternetView: a presenter made from the view, plus the device list error
   * coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder> deviceListErrorNoInternetViewBuilder;

  /**
   * DeviceListErrorNoLocalNetworkView shares deviceListErrorCoordinator with the no-internet
   * screen, but its presenter comes from provideLocalPresenter.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder> deviceListErrorNoLocalNetworkViewBuilder;

  /**
   * DeviceDetailsView: a presenter made from the view, the client and a details interactor over
   * the API.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder> deviceDetailsViewBuilder;

  /**
   * DeviceUnpairView: a presenter made from the view and a DeviceDetailsInteractor supplied by the
   * unpair module.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder> deviceUnpairViewBuilder;

  /**
   * DeviceDetailsHolderView: a presenter made from the view alone, plus its coordinator.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder> deviceDetailsHolderViewBuilder;

  /**
   * DevicePlacementView: a presenter made from the view alone, plus its coordinator. This is the
   * last of the 77 provider fields.
   */
  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder> devicePlacementViewBuilder;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * SingletonComponent.
   */
  private DaggerActivityComponent(SingletonComponent singletonComponent) {
    // Assigned first. No provider reads it when created; subcomponents read it later, when a
    // fragment is actually injected.
    this.singletonComponent = singletonComponent;

    // Fills all 77 provider fields. activityInjectorFactories() reads them, so the map would hold
    // null providers if it ran before this call; the constructor is the only caller.
    initializeBuilderProviders(singletonComponent);
  }

  /**
   * Returns a new, unset Builder on each call; setComponent must be called on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map from fragment class to the provider of that class's subcomponent builder each
   * time it runs; nothing is cached. The raw (Provider) casts let providers of concrete Builder
   * types enter a map typed for AndroidInjector.Factory<?>. Because of this, the compiler cannot
   * check that a key and its provider name the same fragment type, and a mismatched pair would
   * fail with ClassCastException only when the builder is seeded.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      activityInjectorFactories() {
    // 77 is the expected size passed to MapBuilder and equals the number of put calls that follow.
    // It only sizes the map, but should be kept in step when screens are added or removed. Entry
    // order does not matter, because lookups are by class.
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
   * Creates a new DispatchingAndroidInjector over a new factory map on every call. Each activity
   * injection calls this once, so activities never share a dispatcher, although all dispatchers
   * draw on the same provider fields.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // The empty second map would hold factories keyed by class name; with it empty, a fragment is
    // found only by its exact class in the first map. A fragment whose class has no entry,
    // including a subclass of a listed view, makes the dispatcher's inject throw
    // IllegalArgumentException.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        activityInjectorFactories(), Collections.emptyMap());
  }

  // Creates one provider per fragment subcomponent builder.
  private void initializeBuilderProviders(final SingletonComponent singletonComponent) {
    // Each get() below creates a new builder and keeps no reference to it, so every fragment
    // injection seeds its own builder. A builder holds one view and would give the wrong
    // fragment's presenter if shared.
    this.addBoxViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder
              get() {
            // A new, empty AddBoxViewSubcomponentBuilder on each call; it stays empty until the
            // dispatcher seeds it with the fragment.
            return new AddBoxViewSubcomponentBuilder();
          }
        };
    // Provider for CalteTixView. Its builder's buildSubcomponent is where a missing view is
    // caught.
    this.calteTixViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent
                  .Builder
              get() {
            // Each call yields a separate builder, so two CalteTixView fragments injected in turn
            // never see each other's view.
            return new CalteTixViewSubcomponentBuilder();
          }
        };
    // Provider for IxteRelView, returning an IxteRelViewSubcomponentBuilder.
    this.ixteRelViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent
                  .Builder
              get() {
            return new IxteRelViewSubcomponentBuilder();
          }
        };
    // Provider for ConnectionTestView; the builder it returns must be seeded before build() is
    // called.
    this.connectionTestViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent
                  .Builder
              get() {
            return new ConnectionTestViewSubcomponentBuilder();
          }
        };
    // Provider for LorviViaView, keyed as LorviViaView.class in the factory map.
    this.lorviViaViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_LorviViaView
                .LorviViaViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_LorviViaView
                  .LorviViaViewSubcomponent.Builder
              get() {
            return new LorviViaViewSubcomponentBuilder();
          }
        };
    // Provider for IssueDetailsView, returning an IssueDetailsViewSubcomponentBuilder.
    this.issueDetailsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent
                  .Builder
              get() {
            return new IssueDetailsViewSubcomponentBuilder();
          }
        };
    // The declared type comes from PowerUpModule, while the builder returned is
    // PowerUpViewSubcomponentBuilder.
    this.powerUpViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder
              get() {
            return new PowerUpViewSubcomponentBuilder();
          }
        };
    // Provider for PowerUpLedInfoView; its builder leads to a subcomponent that reads settings for
    // the presenter.
    this.powerUpLedInfoViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent
                  .Builder
              get() {
            return new PowerUpLedInfoViewSubcomponentBuilder();
          }
        };
    // Provider for PairingView; the subcomponent it leads to reads internetBoxApiWithTimeout30,
    // nhClient and settings.
    this.pairingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder
              get() {
            return new PairingViewSubcomponentBuilder();
          }
        };
    // Provider for SyviLixView; its subcomponent reads only analytics and the client.
    this.syviLixViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent
                  .Builder
              get() {
            return new SyviLixViewSubcomponentBuilder();
          }
        };
    // Provider for SysaVelView; its subcomponent reads analytics, settings and sysaVelCoordinator.
    this.sysaVelViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent
                  .Builder
              get() {
            return new SysaVelViewSubcomponentBuilder();
          }
        };
    // Provider for PrileNoView; its subcomponent reads analytics and prileNoCoordinator.
    this.prileNoViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PrileNoView
                .PrileNoViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PrileNoView
                  .PrileNoViewSubcomponent.Builder
              get() {
            return new PrileNoViewSubcomponentBuilder();
          }
        };
    // Provider for VeldeLorView. Its builder casts the seeded object to VeldeLorView before
    // storing it.
    this.veldeLorViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_VeldeLorView
                  .VeldeLorViewSubcomponent.Builder
              get() {
            return new VeldeLorViewSubcomponentBuilder();
          }
        };
    // Provider for ExtendingInformationView, returning an
    // ExtendingInformationViewSubcomponentBuilder.
    this.extendingInformationViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_ExtendingInformationView
                .ExtendingInformationViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_ExtendingInformationView
                  .ExtendingInformationViewSubcomponent.Builder
              get() {
            return new ExtendingInformationViewSubcomponentBuilder();
          }
        };
    // Provider for CalteTixInformationView. Its subcomponent sets analytics only, so the seeded
    // view is checked but not otherwise used.
    this.calteTixInformationViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_CalteTixInformationView
                .CalteTixInformationViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_CalteTixInformationView
                  .CalteTixInformationViewSubcomponent.Builder
              get() {
            return new CalteTixInformationViewSubcomponentBuilder();
          }
        };
    // The module is AddingDalreDexView, while the subcomponent and the field drop the Adding
    // prefix. The other Adding modules below follow the same pattern: their fields are named after
    // the subcomponent.
    this.dalreDexViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDalreDexView
                  .DalreDexViewSubcomponent.Builder
              get() {
            // Returns a new DalreDexViewSubcomponentBuilder, whose subcomponent reads the client
            // and dalreDexCoordinator.
            return new DalreDexViewSubcomponentBuilder();
          }
        };
    // This binding comes from the Adding module. boosterSyraVanViewBuilder further
    // down is a separate binding with its own subcomponent, so the two must not be swapped despite
    // their close names.
    this.syraVanViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingSyraVanView
                .SyraVanViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingSyraVanView
                  .SyraVanViewSubcomponent.Builder
              get() {
            // The builder created here yields a subcomponent with syraVanCoordinator and a
            // presenter made from the view and settings.
            return new SyraVanViewSubcomponentBuilder();
          }
        };
    // This is distinct from dalroRexViewBuilder further down. Each has its own module and
    // subcomponent, and each provider builds its own builder class.
    this.deviceLoadingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceLoadingView
                .DeviceLoadingViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceLoadingView
                  .DeviceLoadingViewSubcomponent.Builder
              get() {
            // Returns DeviceLoadingViewSubcomponentBuilder, whose subcomponent injects
            // deviceLoadingCoordinator, the same coordinator WlanActivity is given.
            return new DeviceLoadingViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceListView; its subcomponent builds a loading interactor from the API for
    // the presenter.
    this.deviceListViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent
                  .Builder
              get() {
            return new DeviceListViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceListErrorNoInternetView, keyed under that class in the map.
    this.deviceListErrorNoInternetViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView
                .DeviceListErrorNoInternetViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView
                  .DeviceListErrorNoInternetViewSubcomponent.Builder
              get() {
            return new DeviceListErrorNoInternetViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceListErrorNoLocalNetworkView, the second device list error screen.
    this.deviceListErrorNoLocalNetworkViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView
                .DeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView
                  .DeviceListErrorNoLocalNetworkViewSubcomponent.Builder
              get() {
            return new DeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceDetailsView; its subcomponent reads the API, the client and
    // deviceDetailsCoordinator.
    this.deviceDetailsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceDetailsView
                .DeviceDetailsViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceDetailsView
                  .DeviceDetailsViewSubcomponent.Builder
              get() {
            return new DeviceDetailsViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceUnpairView; its subcomponent reads the API and deviceUnpairCoordinator.
    this.deviceUnpairViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceUnpairView
                  .DeviceUnpairViewSubcomponent.Builder
              get() {
            return new DeviceUnpairViewSubcomponentBuilder();
          }
        };
    // Provider for DeviceDetailsHolderView; its subcomponent reads analytics and
    // deviceDetailsHolderCoordinator.
    this.deviceDetailsHolderViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView
                .DeviceDetailsHolderViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView
                  .DeviceDetailsHolderViewSubcomponent.Builder
              get() {
            return new DeviceDetailsHolderViewSubcomponentBuilder();
          }
        };
    // Provider for DevicePlacementView; its subcomponent reads analytics and
    // devicePlacementCoordinator.
    this.devicePlacementViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingDevicePlacementView
                .DevicePlacementViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingDevicePlacementView
                  .DevicePlacementViewSubcomponent.Builder
              get() {
            return new DevicePlacementViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterLoadingView; its subcomponent reads four singleton accessors besides
    // analytics.
    this.boosterLoadingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterLoadingView
                .BoosterLoadingViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterLoadingView
                  .BoosterLoadingViewSubcomponent.Builder
              get() {
            return new BoosterLoadingViewSubcomponentBuilder();
          }
        };
    // The declared type comes from the BoosterView module, while the builder returned is
    // BoosterInfoViewSubcomponentBuilder.
    this.boosterInfoViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder
              get() {
            return new BoosterInfoViewSubcomponentBuilder();
          }
        };
    // Provider for the service-unavailable booster error screen.
    this.boosterErrorServiceUnavailableViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
                .BoosterErrorServiceUnavailableViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
                  .BoosterErrorServiceUnavailableViewSubcomponent.Builder
              get() {
            return new BoosterErrorServiceUnavailableViewSubcomponentBuilder();
          }
        };
    // Provider for the no-internet booster error screen.
    this.boosterErrorNoInternetViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
                .BoosterErrorNoInternetViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
                  .BoosterErrorNoInternetViewSubcomponent.Builder
              get() {
            return new BoosterErrorNoInternetViewSubcomponentBuilder();
          }
        };
    // Provider for the not-supported booster error screen. Its builder's seedInstance takes Object
    // and casts it.
    this.boosterErrorNotSupportedViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
                .BoosterErrorNotSupportedViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
                  .BoosterErrorNotSupportedViewSubcomponent.Builder
              get() {
            return new BoosterErrorNotSupportedViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterHelpView. The builder it returns accepts an Object on seeding and casts
    // it to BoosterHelpView.
    this.boosterHelpViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent
                  .Builder
              get() {
            return new BoosterHelpViewSubcomponentBuilder();
          }
        };
    // Provider for DialogLoadingView; every dialog builder, starting with this one, takes an
    // Object on seeding and casts it.
    this.dialogLoadingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
                  .Builder
              get() {
            return new DialogLoadingViewSubcomponentBuilder();
          }
        };
    // Provider for DialogProgressView.
    this.dialogProgressViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
                  .Builder
              get() {
            return new DialogProgressViewSubcomponentBuilder();
          }
        };
    // Provider for DialogPictureView.
    this.dialogPictureViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
                  .Builder
              get() {
            return new DialogPictureViewSubcomponentBuilder();
          }
        };
    // Provider for DialogView, the only dialog whose type declaration fits on one line here.
    this.dialogViewBuilder =
        new Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder get() {
            return new DialogViewSubcomponentBuilder();
          }
        };
    // Provider for DialogInputView.
    this.dialogInputViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent
                  .Builder
              get() {
            return new DialogInputViewSubcomponentBuilder();
          }
        };
    // Provider for DialogConfirmationView.
    this.dialogConfirmationViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogConfirmationView
                .DialogConfirmationViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogConfirmationView
                  .DialogConfirmationViewSubcomponent.Builder
              get() {
            return new DialogConfirmationViewSubcomponentBuilder();
          }
        };
    // Provider for DialogGroupingView.
    this.dialogGroupingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
                  .Builder
              get() {
            return new DialogGroupingViewSubcomponentBuilder();
          }
        };
    // This dialog WLAN test binding is separate from briviVikViewBuilder further down, which comes
    // from the AddingBriviVikView module. The two subcomponents are not interchangeable.
    this.dialogBriviVikViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogBriviVikView
                  .DialogBriviVikViewSubcomponent.Builder
              get() {
            // Returns a DialogBriviVikViewSubcomponentBuilder, whose subcomponent sets analytics
            // through the dialog injector.
            return new DialogBriviVikViewSubcomponentBuilder();
          }
        };
    // First wizard-step provider; BoosterPreparationView's builder casts an Object on seeding.
    this.boosterPreparationViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterPreparationView
                .BoosterPreparationViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterPreparationView
                  .BoosterPreparationViewSubcomponent.Builder
              get() {
            return new BoosterPreparationViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterReceptionCheckView, another builder that takes an Object on seeding.
    this.boosterReceptionCheckViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterReceptionCheckView
                .BoosterReceptionCheckViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterReceptionCheckView
                  .BoosterReceptionCheckViewSubcomponent.Builder
              get() {
            return new BoosterReceptionCheckViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterWindowPrepView.
    this.boosterWindowPrepViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterWindowPrepView
                .BoosterWindowPrepViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterWindowPrepView
                  .BoosterWindowPrepViewSubcomponent.Builder
              get() {
            return new BoosterWindowPrepViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterAttentionView.
    this.boosterAttentionViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterAttentionView
                .BoosterAttentionViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterAttentionView
                  .BoosterAttentionViewSubcomponent.Builder
              get() {
            return new BoosterAttentionViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterPositioningView.
    this.boosterPositioningViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterPositioningView
                .BoosterPositioningViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterPositioningView
                  .BoosterPositioningViewSubcomponent.Builder
              get() {
            return new BoosterPositioningViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterOutsidePositioningView.
    this.boosterOutsidePositioningViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterOutsidePositioningView
                .BoosterOutsidePositioningViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView
                  .BoosterOutsidePositioningViewSubcomponent.Builder
              get() {
            return new BoosterOutsidePositioningViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterAntennaConnView.
    this.boosterAntennaConnViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterAntennaConnView
                .BoosterAntennaConnViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterAntennaConnView
                  .BoosterAntennaConnViewSubcomponent.Builder
              get() {
            return new BoosterAntennaConnViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterIndoorPositioningView.
    this.boosterIndoorPositioningViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterIndoorPositioningView
                .BoosterIndoorPositioningViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView
                  .BoosterIndoorPositioningViewSubcomponent.Builder
              get() {
            return new BoosterIndoorPositioningViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterSwitchonView.
    this.boosterSwitchonViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
                  .Builder
              get() {
            return new BoosterSwitchonViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterConnectionTypeView, whose subcomponent also reads settings.
    this.boosterConnectionTypeViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterConnectionTypeView
                .BoosterConnectionTypeViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterConnectionTypeView
                  .BoosterConnectionTypeViewSubcomponent.Builder
              get() {
            return new BoosterConnectionTypeViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterCableConnView, whose subcomponent reads the booster interactor for its
    // presenter.
    this.boosterCableConnViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterCableConnView
                  .BoosterCableConnViewSubcomponent.Builder
              get() {
            return new BoosterCableConnViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterSyraVanView, returning BoosterSyraVanViewSubcomponentBuilder.
    this.boosterSyraVanViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterSyraVanView
                .BoosterSyraVanViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterSyraVanView
                  .BoosterSyraVanViewSubcomponent.Builder
              get() {
            return new BoosterSyraVanViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterPairingView, whose subcomponent reads the booster interactor for its
    // presenter.
    this.boosterPairingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
                  .Builder
              get() {
            return new BoosterPairingViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterSecurityInformationView.
    this.boosterSecurityInformationViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterSecurityInformationView
                .BoosterSecurityInformationViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterSecurityInformationView
                  .BoosterSecurityInformationViewSubcomponent.Builder
              get() {
            return new BoosterSecurityInformationViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterRepositioningView.
    this.boosterRepositioningViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterRepositioningView
                .BoosterRepositioningViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterRepositioningView
                  .BoosterRepositioningViewSubcomponent.Builder
              get() {
            return new BoosterRepositioningViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterPortsView.
    this.boosterPortsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent
                  .Builder
              get() {
            return new BoosterPortsViewSubcomponentBuilder();
          }
        };
    // The declared type comes from the BoosterPortSecurityView module, while the builder returned
    // is for BoosterSecurityMechanismView.
    this.boosterSecurityMechanismViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterPortSecurityView
                .BoosterSecurityMechanismViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterPortSecurityView
                  .BoosterSecurityMechanismViewSubcomponent.Builder
              get() {
            return new BoosterSecurityMechanismViewSubcomponentBuilder();
          }
        };
    // The declared type comes from the BoosterLedBehaviour module; the builder returned is
    // BoosterLedBehaviourViewSubcomponentBuilder.
    this.boosterLedBehaviourViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterLedBehaviour
                .BoosterLedBehaviourViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterLedBehaviour
                  .BoosterLedBehaviourViewSubcomponent.Builder
              get() {
            return new BoosterLedBehaviourViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterDetailsLedBehaviourView.
    this.boosterDetailsLedBehaviourViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView
                .BoosterDetailsLedBehaviourViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView
                  .BoosterDetailsLedBehaviourViewSubcomponent.Builder
              get() {
            return new BoosterDetailsLedBehaviourViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterMobileConnectionTipsView.
    this.boosterMobileConnectionTipsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterMobileConnectionTips
                .BoosterMobileConnectionTipsViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips
                  .BoosterMobileConnectionTipsViewSubcomponent.Builder
              get() {
            return new BoosterMobileConnectionTipsViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterLinkConnectionTipsView.
    this.boosterLinkConnectionTipsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterLinkConnectionTips
                .BoosterLinkConnectionTipsViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips
                  .BoosterLinkConnectionTipsViewSubcomponent.Builder
              get() {
            return new BoosterLinkConnectionTipsViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterOfflineTipsView.
    this.boosterOfflineTipsViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterOfflineTips
                .BoosterOfflineTipsViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterOfflineTips
                  .BoosterOfflineTipsViewSubcomponent.Builder
              get() {
            return new BoosterOfflineTipsViewSubcomponentBuilder();
          }
        };
    // Provider for BoosterDirectConnectionView, the last booster wizard provider.
    this.boosterDirectConnectionViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterDirectConnectionView
                .BoosterDirectConnectionViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterDirectConnectionView
                  .BoosterDirectConnectionViewSubcomponent.Builder
              get() {
            return new BoosterDirectConnectionViewSubcomponentBuilder();
          }
        };
    // This is distinct from deviceLoadingViewBuilder above. It uses the DalroRexView
    // module and subcomponent, not the Adding one.
    this.dalroRexViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DalroRexView
                  .DalroRexViewSubcomponent.Builder
              get() {
            // Returns DalroRexViewSubcomponentBuilder, whose subcomponent sets
            // dalroRexCoordinator, the coordinator WlanActivity also receives.
            return new DalroRexViewSubcomponentBuilder();
          }
        };
    // Provider for FullDeviceListView.
    this.fullDeviceListViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent
                  .Builder
              get() {
            return new FullDeviceListViewSubcomponentBuilder();
          }
        };
    // Provider for FullDeviceListErrorNoInternetView.
    this.fullDeviceListErrorNoInternetViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView
                .FullDeviceListErrorNoInternetViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView
                  .FullDeviceListErrorNoInternetViewSubcomponent.Builder
              get() {
            return new FullDeviceListErrorNoInternetViewSubcomponentBuilder();
          }
        };
    // Provider for FullDeviceListErrorNoLocalNetworkView.
    this.fullDeviceListErrorNoLocalNetworkViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView
                .FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView
                  .FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder
              get() {
            return new FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder();
          }
        };
    // Provider for FullDetailsListView.
    this.fullDetailsListViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingFullDetailsListView
                .FullDetailsListViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingFullDetailsListView
                  .FullDetailsListViewSubcomponent.Builder
              get() {
            return new FullDetailsListViewSubcomponentBuilder();
          }
        };
    // Provider for FullDetailsIconListView.
    this.fullDetailsIconListViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingFullDetailsIconListView
                .FullDetailsIconListViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView
                  .FullDetailsIconListViewSubcomponent.Builder
              get() {
            return new FullDetailsIconListViewSubcomponentBuilder();
          }
        };
    // Provider for ChangeNameView.
    this.changeNameViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent
                  .Builder
              get() {
            return new ChangeNameViewSubcomponentBuilder();
          }
        };
    // Provider for BriviVikView. Its subcomponent sets briviVikCoordinator, which WlanActivity
    // also receives.
    this.briviVikViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent
                  .Builder
              get() {
            return new BriviVikViewSubcomponentBuilder();
          }
        };
    // Provider for BriviVikImprovementView.
    this.briviVikImprovementViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikImprovementView
                .BriviVikImprovementViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikImprovementView
                  .BriviVikImprovementViewSubcomponent.Builder
              get() {
            return new BriviVikImprovementViewSubcomponentBuilder();
          }
        };
    // The five BriviVikSuggestion providers starting here share only a name prefix. Each binds its
    // own subcomponent and builds its own builder class, so each can change independently.
    this.briviVikSuggestionIBStatusViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView
                .BriviVikSuggestionIBStatusViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView
                  .BriviVikSuggestionIBStatusViewSubcomponent.Builder
              get() {
            // Returns the IB status suggestion builder.
            return new BriviVikSuggestionIBStatusViewSubcomponentBuilder();
          }
        };
    // Provider for the WLAN range suggestion screen.
    this.briviVikSuggestionWlanRangeViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView
                .BriviVikSuggestionWlanRangeViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView
                  .BriviVikSuggestionWlanRangeViewSubcomponent.Builder
              get() {
            return new BriviVikSuggestionWlanRangeViewSubcomponentBuilder();
          }
        };
    // Provider for the IB position suggestion screen.
    this.briviVikSuggestionIBPositionViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView
                .BriviVikSuggestionIBPositionViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView
                  .BriviVikSuggestionIBPositionViewSubcomponent.Builder
              get() {
            return new BriviVikSuggestionIBPositionViewSubcomponentBuilder();
          }
        };
    // Provider for the WLAN position suggestion screen.
    this.briviVikSuggestionWlanPositionViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView
                .BriviVikSuggestionWlanPositionViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView
                  .BriviVikSuggestionWlanPositionViewSubcomponent.Builder
              get() {
            return new BriviVikSuggestionWlanPositionViewSubcomponentBuilder();
          }
        };
    // Provider for the cable suggestion screen, the last of the five suggestion providers.
    this.briviVikSuggestionCableViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView
                .BriviVikSuggestionCableViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView
                  .BriviVikSuggestionCableViewSubcomponent.Builder
              get() {
            return new BriviVikSuggestionCableViewSubcomponentBuilder();
          }
        };
    // Provider for LedBehaviourView. This is the final assignment, and after it every field used
    // by activityInjectorFactories() is non-null.
    this.ledBehaviourViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent
                  .Builder
              get() {
            return new LedBehaviourViewSubcomponentBuilder();
          }
        };
  }

	/**
	 * Public entry through ActivityComponent. It delegates so that the member-setting steps live
	 * in a single private method that returns the instance.
	 */
	@Override
	public void injectWlanActivity(WlanActivity wlanActivity) {
		// The returned instance is not needed here and is dropped.
		injectWlanActivityMembers(wlanActivity);
	}

	/**
	 * Public entry for PopupActivity. Like injectWlanActivity, it only delegates.
	 */
	@Override
	public void injectPopupActivity(PopupActivity popupActivity) {
		injectPopupActivityMembers(popupActivity);
	}

	/**
	 * Sets five objects from singletonComponent and one fragment dispatcher on the activity, in
	 * the order written. Each accessor result is checked for null; a null makes checkNotNull throw
	 * NullPointerException with the shown message, and the members that follow stay unset.
	 */
	private WlanActivity injectWlanActivityMembers(WlanActivity instance) {
		// deviceLoadingCoordinator is also read by DeviceLoadingView's subcomponent, so the
		// activity and that fragment both get whatever this accessor returns.
		WlanActivity_MembersInjector.injectDeviceLoadingCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.deviceLoadingCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		// boosterLoadingCoordinator is also read by BoosterLoadingView's subcomponent.
		WlanActivity_MembersInjector.injectBoosterLoadingCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.boosterLoadingCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		// dalroRexCoordinator is also read by DalroRexView's subcomponent.
		WlanActivity_MembersInjector.injectDalroRexCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.dalroRexCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		// briviVikCoordinator is also read by BriviVikView's subcomponent.
		WlanActivity_MembersInjector.injectBriviVikCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.briviVikCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		// A new dispatcher from fragmentInjector(), building a new 77-entry map. No null check is
		// needed, since fragmentInjector() builds the value here instead of reading an accessor.
		WlanActivity_MembersInjector.injectFragmentInjector(
			instance, fragmentInjector());
		// The client is set last. This accessor read is separate from the reads that fragment
		// subcomponents make on their own injections.
		WlanActivity_MembersInjector.injectNhClient(
				instance, Preconditions.checkNotNull(
						singletonComponent.nhClient(),
						"Cannot return null from a non-@Nullable component method"));

		// Returning the instance allows chaining; the public inject method ignores it.
		return instance;
	}

	/**
	 * PopupActivity receives only the fragment dispatcher. Its fragments still get their full
	 * injection from the subcomponents in this class, because the dispatcher uses the same factory
	 * map.
	 */
	private PopupActivity injectPopupActivityMembers(PopupActivity instance) {
		// Builds its own dispatcher, separate from any WlanActivity's.
		PopupActivity_MembersInjector.injectFragmentInjector(
			instance,
			fragmentInjector());
		return instance;
	}

	/**
	 * Builder for LedBehaviourView's subcomponent. The dispatcher seeds it with the fragment and
	 * then calls build(). The seeded view is checked for null when seeded and checked for presence
	 * when built.
	 */
	private final class LedBehaviourViewSubcomponentBuilder
			extends FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder {

		/**
		 * Stays null until seedInstance runs; createSubcomponent relies on it being set.
		 */
		private LedBehaviourView ledBehaviourView;

		/**
		 * The subcomponent returned also serves as the AndroidInjector for the fragment.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		/**
		 * Routes the contract method to the named setter, which does the null check.
		 */
		@Override
		public void seedInstance(LedBehaviourView instance) {
			setLedBehaviourView(instance);
		}

		public void setLedBehaviourView(LedBehaviourView ledBehaviourView) {
			// checkNotNull throws NullPointerException for a null view, so this field never holds
			// null once set.
			this.ledBehaviourView = Preconditions.checkNotNull(ledBehaviourView);
		}

		/**
		 * Creates a new subcomponent on every call; calling it twice gives two independent
		 * subcomponents for the same view.
		 */
		public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent createSubcomponent() {
			// Throws IllegalStateException when no view was seeded, which is how a build() without
			// seedInstance fails.
			Preconditions.checkBuilderRequirement(ledBehaviourView, LedBehaviourView.class);
			return new LedBehaviourViewSubcomponentImpl(ledBehaviourView);
		}
	}

	/**
	 * Subcomponent for LedBehaviourView. It stores nothing from the seeded view, because neither
	 * member it sets is built from the view.
	 */
	private final class LedBehaviourViewSubcomponentImpl
			implements FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent {

		private LedBehaviourViewSubcomponentImpl(LedBehaviourView view) {

		}

		/**
		 * Receives the fragment to fill in; dagger.android passes the same fragment that seeded
		 * the builder.
		 */
		@Override
		public void inject(LedBehaviourView view) {
			injectLedBehaviourView(view);
		}

		/**
		 * Public wrapper so the private injection method can return the instance.
		 */
		public void injectLedBehaviourView(LedBehaviourView fragment) {
			injectLedBehaviourViewMembers(fragment);
		}

		/**
		 * Sets analytics first, then the LED behaviour coordinator. Both come from
		 * singletonComponent and are null-checked.
		 */
		private LedBehaviourView injectLedBehaviourViewMembers(LedBehaviourView instance) {
			// BaseView_MembersInjector sets the analytics member that every BaseView screen in
			// this class receives first.
			BaseView_MembersInjector.injectAnalytics(
					instance,
					Preconditions.checkNotNull(
							singletonComponent.analytics(),
							"Cannot return null from a non-@Nullable component method"));

			// This injector's method is named setCoordinator; the value is ledBehaviourCoordinator
			// from the singleton.
			LedBehaviourView_MembersInjector.setCoordinator(
					instance,
					Preconditions.checkNotNull(
							singletonComponent.ledBehaviourCoordinator(),
							"Cannot return null from a non-@Nullable component method"));

			// Returned to the wrapper, which discards it.
			return instance;
		}
	}

	/**
	 * Builder for the cable suggestion subcomponent. It is the first of five suggestion builders
	 * that share one flow: seed, null check, require on build, construct.
	 */
	private final class BriviVikSuggestionCableViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent.Builder {

		/**
		 * Holds the seeded cable view; it is passed on so the presenter can be built from it.
		 */
		private BriviVikSuggestionCableView cableView;

		/**
		 * Delegates to createSubcomponent, where the seeded view is required.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionCableView instance) {
			// Hands the instance to the named setter, which rejects null.
			setBriviVikSuggestionCableView(instance);
		}

		public void setBriviVikSuggestionCableView(BriviVikSuggestionCableView cableView) {
			// A null view throws NullPointerException here, before build() is reached.
			this.cableView = Preconditions.checkNotNull(cableView);
		}

		/**
		 * Returns a new subcomponent bound to the stored view each time it is called.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent createSubcomponent() {
			// Throws IllegalStateException if the builder was built without being seeded.
			Preconditions.checkBuilderRequirement(cableView, BriviVikSuggestionCableView.class);
			return new BriviVikSuggestionCableViewSubcomponentImpl(cableView);
		}
	}

	/**
	 * Subcomponent for the cable suggestion screen. The view passed to its constructor is used
	 * only to create the presenter; injection writes into the argument of inject.
	 */
	private final class BriviVikSuggestionCableViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent {

		/**
		 * The seeded view, kept final so the presenter is always built from the fragment this
		 * subcomponent was made for.
		 */
		private final BriviVikSuggestionCableView cableView;

		private BriviVikSuggestionCableViewSubcomponentImpl(BriviVikSuggestionCableView cableView) {
			this.cableView = cableView;
		}

		/**
		 * Uses the Presenter1 factory. Each suggestion subcomponent calls a different factory
		 * method, so swapping them would give a screen another screen's presenter.
		 */
		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter1Factory.providePresenter(cableView);
		}

		/**
		 * dagger.android calls this with the same fragment that seeded the builder, so the
		 * argument and the stored view match.
		 */
		@Override
		public void inject(BriviVikSuggestionCableView cableView) {
			injectBriviVikSuggestionCableView(cableView);
		}

		/**
		 * Public wrapper around the private method that returns the instance.
		 */
		public void injectBriviVikSuggestionCableView(BriviVikSuggestionCableView fragment) {
			injectBriviVikSuggestionCableViewMembers(fragment);
		}

		/**
		 * The order here is analytics, then coordinator, then presenter. The presenter is created
		 * only at this last step, during injection.
		 */
		private BriviVikSuggestionCableView injectBriviVikSuggestionCableViewMembers(BriviVikSuggestionCableView instance) {
			// Analytics from the singleton, null-checked.
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// All five suggestion screens read briviVikSuggestionsCoordinator, so they share
			// whatever the singleton supplies.
			BriviVikSuggestionCableView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// createPresenter() runs here, so each inject call makes one factory call for a
			// presenter.
			BriviVikSuggestionCableView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	/**
	 * Builder for the WLAN position suggestion subcomponent. The flow matches the cable builder:
	 * seed, check, build.
	 */
	private final class BriviVikSuggestionWlanPositionViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent.Builder {

		/**
		 * The seeded WLAN position view, null until seedInstance runs.
		 */
		private BriviVikSuggestionWlanPositionView wlanPositionView;

		/**
		 * Returns the subcomponent, which acts as this fragment's injector.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionWlanPositionView instance) {
			// Forwards to the setter, which performs the null check.
			setBriviVikSuggestionWlanPositionView(instance);
		}

		public void setBriviVikSuggestionWlanPositionView(BriviVikSuggestionWlanPositionView wlanPositionView) {
			// A null argument throws NullPointerException, so the builder never records null.
			this.wlanPositionView = Preconditions.checkNotNull(wlanPositionView);
		}

		/**
		 * Each call creates a separate subcomponent around the stored view.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent createSubcomponent() {
			// A missing seed is reported with IllegalStateException naming
			// BriviVikSuggestionWlanPositionView.
			Preconditions.checkBuilderRequirement(wlanPositionView, BriviVikSuggestionWlanPositionView.class);
			return new BriviVikSuggestionWlanPositionViewSubcomponentImpl(wlanPositionView);
		}
	}

	/**
	 * Subcomponent for the WLAN position suggestion screen. It keeps the seeded view only to build
	 * the presenter.
	 */
	private final class BriviVikSuggestionWlanPositionViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent {

		/**
		 * Final reference to the seeded view, which is the presenter's input.
		 */
		private final BriviVikSuggestionWlanPositionView wlanPositionView;

		private BriviVikSuggestionWlanPositionViewSubcomponentImpl(BriviVikSuggestionWlanPositionView wlanPositionView) {
			this.wlanPositionView = wlanPositionView;
		}

		/**
		 * Uses the Presenter4 factory, which is distinct from the factories used by the other four
		 * suggestion screens.
		 */
		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter4Factory.providePresenter(wlanPositionView);
		}

		/**
		 * Called by the dispatcher with the seeded fragment.
		 */
		@Override
		public void inject(BriviVikSuggestionWlanPositionView wlanPositionView) {
			injectBriviVikSuggestionWlanPositionView(wlanPositionView);
		}

		public void injectBriviVikSuggestionWlanPositionView(BriviVikSuggestionWlanPositionView fragment) {
			injectBriviVikSuggestionWlanPositionViewMembers(fragment);
		}

		/**
		 * Same order as the other suggestion screens: analytics, then the shared suggestions
		 * coordinator, then a new presenter.
		 */
		private BriviVikSuggestionWlanPositionView injectBriviVikSuggestionWlanPositionViewMembers(BriviVikSuggestionWlanPositionView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// The shared suggestions coordinator, null-checked.
			BriviVikSuggestionWlanPositionView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// The presenter is made here, at injection time, from the stored view.
			BriviVikSuggestionWlanPositionView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	/**
	 * Builder for the IB position suggestion subcomponent.
	 */
	private final class BriviVikSuggestionIBPositionViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent.Builder {

		/**
		 * The seeded IB position view; its field name starts with a lower-case i followed by
		 * upper-case B.
		 */
		private BriviVikSuggestionIBPositionView iBPositionView;

		/**
		 * Delegates to createSubcomponent.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionIBPositionView instance) {
			// Forwards to the null-checking setter.
			setBriviVikSuggestionIBPositionView(instance);
		}

		public void setBriviVikSuggestionIBPositionView(BriviVikSuggestionIBPositionView iBPositionView) {
			// NullPointerException on null, so a later build() sees either a view or nothing.
			this.iBPositionView = Preconditions.checkNotNull(iBPositionView);
		}

		/**
		 * Constructs a new subcomponent for the stored view on every call.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent createSubcomponent() {
			// IllegalStateException when no view was seeded.
			Preconditions.checkBuilderRequirement(iBPositionView, BriviVikSuggestionIBPositionView.class);
			return new BriviVikSuggestionIBPositionViewSubcomponentImpl(iBPositionView);
		}
	}

	/**
	 * Subcomponent for the IB position suggestion screen.
	 */
	private final class BriviVikSuggestionIBPositionViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent {

		/**
		 * The seeded view used by createPresenter.
		 */
		private final BriviVikSuggestionIBPositionView iBPositionView;

		private BriviVikSuggestionIBPositionViewSubcomponentImpl(BriviVikSuggestionIBPositionView iBPositionView) {
			this.iBPositionView = iBPositionView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			// The factory class is named with a capital R in PresenteR. This screen's presenter
			// comes from it, not from a numbered factory.
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenteRFactory.providePresenter(iBPositionView);
		}

		/**
		 * Receives the same fragment that seeded the builder.
		 */
		@Override
		public void inject(BriviVikSuggestionIBPositionView iBPositionView) {
			injectBriviVikSuggestionIBPositionView(iBPositionView);
		}

		public void injectBriviVikSuggestionIBPositionView(BriviVikSuggestionIBPositionView fragment) {
			injectBriviVikSuggestionIBPositionViewMembers(fragment);
		}

		/**
		 * Analytics first, then the shared suggestions coordinator, then the presenter.
		 */
		private BriviVikSuggestionIBPositionView injectBriviVikSuggestionIBPositionViewMembers(BriviVikSuggestionIBPositionView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// The same coordinator accessor that the other four suggestion screens use.
			BriviVikSuggestionIBPositionView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// Creates the presenter during injection from the stored view.
			BriviVikSuggestionIBPositionView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	/**
	 * Builder for the WLAN range suggestion subcomponent.
	 */
	private final class BriviVikSuggestionWlanRangeViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent.Builder {

		/**
		 * The seeded WLAN range view.
		 */
		private BriviVikSuggestionWlanRangeView wlanRangeView;

		/**
		 * Returns the subcomponent built from the stored view.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionWlanRangeView instance) {
			// Forwards to the setter, which rejects null.
			setBriviVikSuggestionWlanRangeView(instance);
		}

		public void setBriviVikSuggestionWlanRangeView(BriviVikSuggestionWlanRangeView wlanRangeView) {
			// NullPointerException for null.
			this.wlanRangeView = Preconditions.checkNotNull(wlanRangeView);
		}

		/**
		 * A new subcomponent on each call.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent createSubcomponent() {
			// IllegalStateException if not seeded.
			Preconditions.checkBuilderRequirement(wlanRangeView, BriviVikSuggestionWlanRangeView.class);
			return new BriviVikSuggestionWlanRangeViewSubcomponentImpl(wlanRangeView);
		}
	}

	/**
	 * Subcomponent for the WLAN range suggestion screen.
	 */
	private final class BriviVikSuggestionWlanRangeViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent {

		/**
		 * The seeded view, the presenter's only input.
		 */
		private final BriviVikSuggestionWlanRangeView wlanRangeView;

		private BriviVikSuggestionWlanRangeViewSubcomponentImpl(BriviVikSuggestionWlanRangeView wlanRangeView) {
			this.wlanRangeView = wlanRangeView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			// Uses the Presenter5 factory.
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter5Factory.providePresenter(wlanRangeView);
		}

		/**
		 * Called with the seeded fragment.
		 */
		@Override
		public void inject(BriviVikSuggestionWlanRangeView wlanRangeView) {
			injectBriviVikSuggestionWlanRangeView(wlanRangeView);
		}

		public void injectBriviVikSuggestionWlanRangeView(BriviVikSuggestionWlanRangeView fragment) {
			injectBriviVikSuggestionWlanRangeViewMembers(fragment);
		}

		/**
		 * Same three-step order as the other suggestion screens.
		 */
		private BriviVikSuggestionWlanRangeView injectBriviVikSuggestionWlanRangeViewMembers(BriviVikSuggestionWlanRangeView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// The shared suggestions coordinator, null-checked.
			BriviVikSuggestionWlanRangeView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// The presenter is created at this step.
			BriviVikSuggestionWlanRangeView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	/**
	 * Builder for the IB status suggestion subcomponent.
	 */
	private final class BriviVikSuggestionIBStatusViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent.Builder {

		/**
		 * The seeded IB status view.
		 */
		private BriviVikSuggestionIBStatusView iBStatusView;

		/**
		 * Returns the subcomponent for the stored view.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionIBStatusView instance) {
			// Forwards to the null-checking setter.
			setBriviVikSuggestionIBStatusView(instance);
		}

		public void setBriviVikSuggestionIBStatusView(BriviVikSuggestionIBStatusView iBStatusView) {
			// NullPointerException on null.
			this.iBStatusView = Preconditions.checkNotNull(iBStatusView);
		}

		/**
		 * A new subcomponent on each call.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent createSubcomponent() {
			// IllegalStateException if not seeded.
			Preconditions.checkBuilderRequirement(iBStatusView, BriviVikSuggestionIBStatusView.class);
			return new BriviVikSuggestionIBStatusViewSubcomponentImpl(iBStatusView);
		}
	}

	/**
	 * Subcomponent for the IB status suggestion screen, the last of the five.
	 */
	private final class BriviVikSuggestionIBStatusViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent {

		/**
		 * The seeded view used to build the presenter.
		 */
		private final BriviVikSuggestionIBStatusView iBStatusView;

		private BriviVikSuggestionIBStatusViewSubcomponentImpl(BriviVikSuggestionIBStatusView iBStatusView) {
			this.iBStatusView = iBStatusView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			// Uses the Presenter3 factory.
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter3Factory.providePresenter(iBStatusView);
		}

		/**
		 * Called with the seeded fragment.
		 */
		@Override
		public void inject(BriviVikSuggestionIBStatusView iBStatusView) {
			injectBriviVikSuggestionIBStatusView(iBStatusView);
		}

		public void injectBriviVikSuggestionIBStatusView(BriviVikSuggestionIBStatusView fragment) {
			injectBriviVikSuggestionIBStatusViewMembers(fragment);
		}

		/**
		 * Analytics, then the shared suggestions coordinator, then the presenter.
		 */
		private BriviVikSuggestionIBStatusView injectBriviVikSuggestionIBStatusViewMembers(BriviVikSuggestionIBStatusView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// The same coordinator accessor used by the other suggestion screens.
			BriviVikSuggestionIBStatusView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// A new factory call for the presenter on each injection.
			BriviVikSuggestionIBStatusView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	/**
	 * Builder for the WLAN test improvement subcomponent.
	 */
	private final class BriviVikImprovementViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent.Builder {

		/**
		 * The seeded improvement view, null until seeded.
		 */
		private BriviVikImprovementView briviVikImprovementView;

		/**
		 * Returns the subcomponent built from the stored view.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikImprovementView instance) {
			// Forwards to the setter.
			setBriviVikImprovementView(instance);
		}

		public void setBriviVikImprovementView(BriviVikImprovementView improvementView) {
			// The parameter is named improvementView but stored in briviVikImprovementView; null
			// throws NullPointerException.
			this.briviVikImprovementView = Preconditions.checkNotNull(improvementView);
		}

		/**
		 * Each call creates a separate subcomponent.
		 */
		public FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent createSubcomponent() {
			// IllegalStateException if no view was seeded.
			Preconditions.checkBuilderRequirement(briviVikImprovementView, BriviVikImprovementView.class);
			return new BriviVikImprovementViewSubcomponentImpl(briviVikImprovementView);
		}
	}

	/**
	 * Subcomponent for BriviVikImprovementView. Its presenter depends only on the seeded view.
	 */
	private final class BriviVikImprovementViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent {

		/**
		 * The seeded view, the presenter's input.
		 */
		private final BriviVikImprovementView improvementView;

		private BriviVikImprovementViewSubcomponentImpl(BriviVikImprovementView improvementView) {
			this.improvementView = improvementView;
		}

		/**
		 * The improvement module's factory, which takes the view alone.
		 */
		private BriviVikImprovementPresenter createPresenter() {
			return BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory.providePresenter(improvementView);
		}

		/**
		 * Called by the dispatcher with the seeded fragment.
		 */
		@Override
		public void inject(BriviVikImprovementView improvementView) {
			injectBriviVikImprovementView(improvementView);
		}

		public void injectBriviVikImprovementView(BriviVikImprovementView view) {
			injectBriviVikImprovementViewMembers(view);
		}

		/**
		 * Unlike the suggestion screens, this one sets the presenter before the coordinator, after
		 * analytics.
		 */
		private BriviVikImprovementView injectBriviVikImprovementViewMembers(BriviVikImprovementView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// The presenter is created here, at injection time.
			BriviVikImprovementView_MembersInjector.injectPresenter(
				instance, createPresenter());
			// briviVikImprovementCoordinator, which differs from the shared suggestions
			// coordinator.
			BriviVikImprovementView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikImprovementCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			return instance;
		}
	}

	/**
	 * Subcomponent for BriviVikView. Unlike the views above, its presenter also needs an
	 * interactor and the client from singletonComponent.
	 */
	private final class BriviVikViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent {

		/**
		 * The seeded BriviVikView, used as the presenter's first argument.
		 */
		private final BriviVikView briviVikView;

		private BriviVikViewSubcomponentImpl(BriviVikView briviVikView) {
			this.briviVikView = briviVikView;
		}

		/**
		 * Builds a BriviVikInteractor from the box API and the network utilities. Both are read
		 * and null-checked each time this runs.
		 */
		private BriviVikInteractor createInteractor() {
			return BriviVikModule_ProvideBriviVikInteractorFactory.provideInteractor(
				Preconditions.checkNotNull(
					singletonComponent.internetBoxApi(),
					"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
					singletonComponent.networkUtils(),
					"Cannot return null from a non-@Nullable component method")
			);
		}

		/**
		 * Passes the seeded view, the client, and a new interactor; createInteractor() runs once
		 * for each presenter built.
		 */
		private BriviVikPresenter createPresenter() {
			return BriviVikModule_ProvideBriviVikPresenterFactory.providePresenter(
				briviVikView,
				Preconditions.checkNotNull(
					singletonComponent.nhClient(),
					"Cannot return null from a non-@Nullable component method"
				),
				createInteractor()
			);
		}

		/**
		 * The parameter name briviVikView1 avoids shadowing the field; dagger.android passes the
		 * seeded fragment.
		 */
		@Override
		public void inject(BriviVikView briviVikView1) {
			injectBriviVikView(briviVikView1);
		}

		/**
		 * Public wrapper around the member-setting method.
		 */
		public void injectBriviVikView(BriviVikView view) {
			injectMembers(view);
		}

    /**
     * Analytics, then presenter, then briviVikCoordinator, which is the same coordinator accessor
     * WlanActivity reads.
     */
    private BriviVikView injectMembers(BriviVikView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter and the interactor inside it are both created at this point.
      BriviVikView_MembersInjector.setPresenter(instance,createPresenter());
      BriviVikView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.briviVikCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for DalroRexView's subcomponent, based on the DalroRexView module rather than an
   * Adding module.
   */
  private final class DalroRexViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.Builder {
    /**
     * The seeded view, null until set.
     */
    private DalroRexView dalroRexView;

    /**
     * Returns the subcomponent built by createSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    /**
     * Takes Object because of the AndroidInjector contract. Anything other than a
     * DalroRexView fails here with a ClassCastException.
     */
    @Override
    public void seedInstance(DalroRexView instance) {
      // Delegates to setDalroRexView, which rejects null.
      this.setDalroRexView((DalroRexView) instance);
    }

    public void setDalroRexView(DalroRexView view) {
      // NullPointerException for a null view.
      this.dalroRexView = Preconditions.checkNotNull(view);
    }

        /**
         * A new DalroRexViewSubcomponentImpl on each call.
         */
        public FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent createSubcomponent() {
            // IllegalStateException if the view was never seeded.
            Preconditions.checkBuilderRequirement(dalroRexView, DalroRexView.class);
            return new DalroRexViewSubcomponentImpl(dalroRexView);
        }
    }

  /**
   * Builder for FullDeviceListView's subcomponent.
   */
  private final class FullDeviceListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder {
    /**
     * The seeded view, null until set.
     */
    private FullDeviceListView fullDeviceListView;

    /**
     * Returns the subcomponent from createSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(FullDeviceListView instance) {
      // Passes the instance to the null-checking setter.
      this.setFullDeviceListView((FullDeviceListView) instance);
    }

    public void setFullDeviceListView(FullDeviceListView view) {
      // NullPointerException for null.
      this.fullDeviceListView = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each time.
     */
    public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent createSubcomponent() {
      // IllegalStateException when no view was seeded.
      Preconditions.checkBuilderRequirement(fullDeviceListView, FullDeviceListView.class);
      return new FullDeviceListViewSubcomponentImpl(fullDeviceListView);
    }
  }

  /**
   * Builder for FullDeviceListErrorNoInternetView. Here the creation method is named
   * buildSubcomponent instead of createSubcomponent; build() still reaches it.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder {
    /**
     * The seeded view, kept only for the requirement check, because its subcomponent does not
     * store it.
     */
    private FullDeviceListErrorNoInternetView fullDeviceListErrorNoInternetView;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(FullDeviceListErrorNoInternetView instance) {
      // Forwards to setView, which rejects null.
      this.setView((FullDeviceListErrorNoInternetView) instance);
    }

    public void setView(FullDeviceListErrorNoInternetView fullDeviceListErrorNoInternetView) {
      // NullPointerException for null.
      this.fullDeviceListErrorNoInternetView = Preconditions.checkNotNull(fullDeviceListErrorNoInternetView);
    }

    /**
     * A new subcomponent each time, even though the subcomponent keeps nothing.
     */
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(fullDeviceListErrorNoInternetView, FullDeviceListErrorNoInternetView.class);
      return new FullDeviceListErrorNoInternetViewSubcomponentImpl(fullDeviceListErrorNoInternetView);
    }
  }

  /**
   * Builder for FullDeviceListErrorNoLocalNetworkView, with the same buildSubcomponent naming as
   * the no-internet builder.
   */
  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    /**
     * The seeded view, checked on build.
     */
    private FullDeviceListErrorNoLocalNetworkView fullDeviceListErrorNoLocalNetworkView;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(FullDeviceListErrorNoLocalNetworkView instance) {
      // Forwards to the null-checking setter.
      this.setView((FullDeviceListErrorNoLocalNetworkView) instance);
    }

    public void setView(FullDeviceListErrorNoLocalNetworkView fullDeviceListErrorNoLocalNetworkView) {
      // NullPointerException for null.
      this.fullDeviceListErrorNoLocalNetworkView = Preconditions.checkNotNull(fullDeviceListErrorNoLocalNetworkView);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(fullDeviceListErrorNoLocalNetworkView, FullDeviceListErrorNoLocalNetworkView.class);
      return new FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(fullDeviceListErrorNoLocalNetworkView);
    }
  }

  /**
   * Builder for FullDetailsListView's subcomponent.
   */
  private final class FullDetailsListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private FullDetailsListView fullDetailsListView;

    /**
     * Returns the subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(FullDetailsListView instance) {
      // Forwards to the setter.
      this.setFullDetailsListView((FullDetailsListView) instance);
    }

    public void setFullDetailsListView(FullDetailsListView view) {
      // NullPointerException for null.
      this.fullDetailsListView = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent around the stored view.
     */
    public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent createSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(fullDetailsListView, FullDetailsListView.class);
      return new FullDetailsListViewSubcomponentImpl(fullDetailsListView);
    }
  }

  /**
   * Builder for FullDetailsIconListView's subcomponent.
   */
  private final class FullDetailsIconListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private FullDetailsIconListView fullDetailsIconListView;

    /**
     * Returns the subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(FullDetailsIconListView instance) {
      // Forwards to the setter.
      this.setFullDetailsIconListView((FullDetailsIconListView) instance);
    }

    public void setFullDetailsIconListView(FullDetailsIconListView view) {
      // NullPointerException for null.
      this.fullDetailsIconListView = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent around the stored view.
     */
    public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent createSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(fullDetailsIconListView, FullDetailsIconListView.class);
      return new FullDetailsIconListViewSubcomponentImpl(fullDetailsIconListView);
    }
  }

  /**
   * Builder for ChangeNameView's subcomponent.
   */
  private final class ChangeNameViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder {
    /**
     * The seeded view, later given to the name presenter.
     */
    private ChangeNameView changeNameView;

    /**
     * Returns the subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(ChangeNameView instance) {
      // Forwards to the setter.
      this.setChangeNameView((ChangeNameView) instance);
    }

    public void setChangeNameView(ChangeNameView view) {
      // NullPointerException for null.
      this.changeNameView = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent around the stored view.
     */
    public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent createSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(changeNameView, ChangeNameView.class);
      return new ChangeNameViewSubcomponentImpl(changeNameView);
    }
  }

  /**
   * Builder for BriviVikView's subcomponent, the one from the Adding module.
   */
  private final class BriviVikViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent.Builder {
    /**
     * The seeded view, which the subcomponent passes to its presenter factory.
     */
    private BriviVikView briviVikView;

    /**
     * Returns the subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(BriviVikView instance) {
      // Forwards to the setter.
      this.setBriviVikView((BriviVikView) instance);
    }

    public void setBriviVikView(BriviVikView view) {
      // NullPointerException for null.
      this.briviVikView = Preconditions.checkNotNull(view);
    }

    /**
     * A new BriviVikViewSubcomponentImpl around the stored view.
     */
    public FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent createSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(briviVikView, BriviVikView.class);
      return new BriviVikViewSubcomponentImpl(briviVikView);
    }
  }

  /**
   * Subcomponent for DalroRexView. It builds an interactor and a presenter during each injection
   * and then sets dalroRexCoordinator.
   */
  private final class DalroRexViewSubcomponentImpl implements FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent {
    /**
     * The seeded view, the presenter's first argument.
     */
    private final DalroRexView view;

    private DalroRexViewSubcomponentImpl(DalroRexView view) {
      this.view = view;
    }

    /**
     * A non-DalroRexView argument throws ClassCastException.
     */
    @Override
    public void inject(DalroRexView instance) {
      injectDalroRexView((DalroRexView) instance);
    }

    /**
     * Public wrapper around the member-setting method.
     */
    public void injectDalroRexView(DalroRexView instance) {
      injectMembers(instance);
    }

    /**
     * Builds the DalroRexInteractor from the box API and the client. Both are read and
     * null-checked on each call.
     */
    private DalroRexInteractor createLoadingInteractor() {
      return DalroRexModule_ProvideDalroRexInteractorFactory.provideDalroRexInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the stored view with a new interactor from createLoadingInteractor().
     */
    private DalroRexPresenter presenterDalroRex() {
      return DalroRexModule_ProvideDalroRexPresenterFactory.providePresenter(view,createLoadingInteractor());
    }

    /**
     * Analytics, then a new presenter, then the coordinator, in that order.
     */
    private DalroRexView injectMembers(DalroRexView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // presenterDalroRex() runs here, so the interactor is also created at this step.
      DalroRexView_MembersInjector.injectPresenter(instance,presenterDalroRex());
      // dalroRexCoordinator, which is the same accessor WlanActivity reads.
      DalroRexView_MembersInjector.injectCoordinator(instance,Preconditions.checkNotNull(singletonComponent.dalroRexCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for FullDeviceListView. It reads the client three times in one injection: for the
   * interactor, for the presenter and as a direct member.
   */
  private final class FullDeviceListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent {
    /**
     * The seeded view, used by presenterFullDeviceList.
     */
    private final FullDeviceListView view;

    private FullDeviceListViewSubcomponentImpl(FullDeviceListView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(FullDeviceListView instance) {
      injectFullDeviceListView((FullDeviceListView) instance);
    }

    public void injectFullDeviceListView(FullDeviceListView instance) {
      injectMembers(instance);
    }

    /**
     * FullDeviceListModule supplies its own DalroRexInteractor binding, separate from
     * DalroRexModule's, although both take the API and the client.
     */
    private DalroRexInteractor provideDalroRexInteractor() {
      return FullDeviceListModule_ProvideDalroRexInteractorFactory.proxyProvideDalroRexInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, coordinator, then the client.
     */
    private FullDeviceListView injectMembers(FullDeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter and its interactor are created here.
      FullDeviceListView_MembersInjector.setPresenter(instance,presenterFullDeviceList());
      // fullDeviceListCoordinator from the singleton.
      FullDeviceListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      // The client is set on the view as well as being passed into the presenter.
      FullDeviceListView_MembersInjector.setClient(instance,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Argument order is view, interactor, file interactor, client. The file interactor factory
     * takes no arguments.
     */
    private FullDeviceListPresenter presenterFullDeviceList() {
      return FullDeviceListModule_ProvideFullDeviceListPresenterFactory.proxyProvideFullDeviceListPresenter(view,provideDalroRexInteractor(),FullDeviceListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor(),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Subcomponent for FullDeviceListErrorNoInternetView. It keeps no state, because analytics is
   * its only member.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent {
    private FullDeviceListErrorNoInternetViewSubcomponentImpl(FullDeviceListErrorNoInternetView view) {
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(FullDeviceListErrorNoInternetView view) {
      injectView((FullDeviceListErrorNoInternetView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(FullDeviceListErrorNoInternetView instance) {
      injectMembers(instance);
    }

    /**
     * Sets analytics only.
     */
    private FullDeviceListErrorNoInternetView injectMembers(FullDeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for FullDeviceListErrorNoLocalNetworkView. Like the no-internet variant, it keeps
   * no state.
   */
  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent {
    private FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(FullDeviceListErrorNoLocalNetworkView view) {
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(FullDeviceListErrorNoLocalNetworkView view) {
      injectView((FullDeviceListErrorNoLocalNetworkView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(FullDeviceListErrorNoLocalNetworkView instance) {
      injectMembers(instance);
    }

    /**
     * Sets analytics only.
     */
    private FullDeviceListErrorNoLocalNetworkView injectMembers(
        FullDeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for FullDetailsListView.
   */
  private final class FullDetailsListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent {
    /**
     * The seeded view, the presenter's first argument.
     */
    private final FullDetailsListView view;

    private FullDetailsListViewSubcomponentImpl(FullDetailsListView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(FullDetailsListView fullDetailsListView) {
      injectFullDetailsListView((FullDetailsListView) fullDetailsListView);
    }

    /**
     * Public wrapper.
     */
    public void injectFullDetailsListView(FullDetailsListView instance) {
      injectMembers(instance);
    }

    /**
     * Builds the details interactor from the API and the client.
     */
    private FullDetailsListInteractor provideFullDetailsListInteractor() {
      return FullDetailsListModule_ProvideFullDetailsListInteractorFactory.provideFullDetailsListInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, then presenter, then coordinator.
     */
    private FullDetailsListView injectMembers(FullDetailsListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here, together with its interactor.
      FullDetailsListView_MembersInjector.setPresenter(instance,presenterFullDetailsList());
      // fullDetailsListCoordinator from the singleton.
      FullDetailsListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDetailsListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Argument order here is view, client, interactor, file interactor, which differs from the
     * full device list presenter's order.
     */
    private FullDetailsListPresenter presenterFullDetailsList() {
      return FullDetailsListModule_ProvideFullDetailsListPresenterFactory.proxyProvideFullDetailsListPresenter(view,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"),provideFullDetailsListInteractor(),FullDetailsListModule_ProvideFileInteractorFactory.provideFileInteractor());
    }
  }

  /**
   * Subcomponent for FullDetailsIconListView.
   */
  private final class FullDetailsIconListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent {
    /**
     * The seeded view.
     */
    private final FullDetailsIconListView view;

    private FullDetailsIconListViewSubcomponentImpl(FullDetailsIconListView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(FullDetailsIconListView view) {
      injectFullDetailsIconListView((FullDetailsIconListView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectFullDetailsIconListView(FullDetailsIconListView instance) {
      injectMembers(instance);
    }

    /**
     * The icon list interactor takes only the API, unlike the full details list interactor, which
     * also takes the client.
     */
    private FullDetailsIconListInteractor provideFullDetailsIconListInteractor() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, then presenter, then coordinator.
     */
    private FullDetailsIconListView injectMembers(FullDetailsIconListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      FullDetailsIconListView_MembersInjector.setPresenter(instance,presenterFullDetailsIconList());
      // fullDetailsIconListCoordinator from the singleton.
      FullDetailsIconListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDetailsIconListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private FullDetailsIconListPresenter presenterFullDetailsIconList() {
      // Same argument order as the full details list presenter: view, client, interactor, file
      // interactor.
      return FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory.providePresenter(view,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"),provideFullDetailsIconListInteractor(),FullDetailsIconListModule_ProvideFileInteractorFactory.provideFileInteractor());
    }
  }

  /**
   * Subcomponent for ChangeNameView.
   */
  private final class ChangeNameViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent {
    /**
     * The seeded view.
     */
    private final ChangeNameView view;

    private ChangeNameViewSubcomponentImpl(ChangeNameView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(ChangeNameView changeNameView) {
      injectChangeNameView((ChangeNameView) changeNameView);
    }

    /**
     * Public wrapper.
     */
    public void injectChangeNameView(ChangeNameView instance) {
      injectMembers(instance);
    }

    /**
     * Builds the name interactor from the API alone.
     */
    private ChangeNameInteractor provideChangeNameInteractor() {
      return ChangeNameModule_ProvideChangeNameInteractorFactory.provideChangeNameInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view, the name interactor and an argument-free file interactor; the client is not
     * passed.
     */
    private ChangeNamePresenter presenterChangeName() {
      return ChangeNameModule_ProvideChangeNamePresenterFactory.providePresenter(view,provideChangeNameInteractor(),ChangeNameModule_ProvideFileInteractorFactory.provideFileInteractor());
    }

    /**
     * Analytics, then presenter, then coordinator.
     */
    private ChangeNameView injectMembers(ChangeNameView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      ChangeNameView_MembersInjector.injectPresenter(instance,presenterChangeName());
      // changeNameCoordinator from the singleton.
      ChangeNameView_MembersInjector.injectCoordinator(instance,Preconditions.checkNotNull(singletonComponent.changeNameCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

    /**
     * Subcomponent for BoosterDirectConnectionView. It keeps no state, because its presenter
     * factory takes no view.
     */
    private final class BoosterDirectConnectionViewSubcomponentImpl implements
            FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent {
        private BoosterDirectConnectionViewSubcomponentImpl(BoosterDirectConnectionView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterDirectConnectionView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterDirectConnectionView view) {
            injectMembers(view);
        }

        /**
         * Analytics, wizard coordinator, then wizard presenter, all through the base injectors
         * shared by the plain wizard steps.
         */
        private BoosterDirectConnectionView injectMembers(BoosterDirectConnectionView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The base wizard injector sets the booster wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The wizard presenter factory takes no arguments, so this presenter does not depend
            // on the view.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }
    }

    /**
     * Builder for BoosterDirectConnectionView's subcomponent.
     */
    private final class BoosterDirectConnectionViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder {
        /**
         * The seeded view, checked on build but not stored by the subcomponent.
         */
        private BoosterDirectConnectionView view;

        /**
         * Declared with the typed AndroidInjector; the builders that return a raw AndroidInjector
         * behave the same at run time.
         */
        @Override
        public AndroidInjector<BoosterDirectConnectionView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterDirectConnectionView view) {
            // Forwards to the null-checking setter.
            setView(view);
        }

        public void setView(BoosterDirectConnectionView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent on each call.
         */
        public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterDirectConnectionView.class);
            return new BoosterDirectConnectionViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterOfflineTipsView, with no stored state.
     */
    private final class BoosterOfflineTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent {
        private BoosterOfflineTipsViewSubcomponentImpl(BoosterOfflineTipsView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterOfflineTipsView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterOfflineTipsView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then the wizard coordinator through the view's own injector, with no
         * presenter.
         */
        private BoosterOfflineTipsView injectMembers(BoosterOfflineTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The view's own injector, rather than the base wizard injector, sets the coordinator.
            BoosterOfflineTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterOfflineTipsView's subcomponent.
     */
    private final class BoosterOfflineTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterOfflineTipsView view;

        /**
         * Returns the typed injector from createSubcomponent.
         */
        @Override
        public AndroidInjector<BoosterOfflineTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterOfflineTipsView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterOfflineTipsView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterOfflineTipsView.class);
            return new BoosterOfflineTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterLinkConnectionTipsView, with no stored state.
     */
    private final class BoosterLinkConnectionTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent {
        private BoosterLinkConnectionTipsViewSubcomponentImpl(BoosterLinkConnectionTipsView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterLinkConnectionTipsView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterLinkConnectionTipsView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then the wizard coordinator.
         */
        private BoosterLinkConnectionTipsView injectMembers(BoosterLinkConnectionTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The view's own injector sets the booster wizard coordinator.
            BoosterLinkConnectionTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterLinkConnectionTipsView's subcomponent.
     */
    private final class BoosterLinkConnectionTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterLinkConnectionTipsView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterLinkConnectionTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterLinkConnectionTipsView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterLinkConnectionTipsView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterLinkConnectionTipsView.class);
            return new BoosterLinkConnectionTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterMobileConnectionTipsView, with no stored state.
     */
    private final class BoosterMobileConnectionTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent {
        private BoosterMobileConnectionTipsViewSubcomponentImpl(
                BoosterMobileConnectionTipsView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterMobileConnectionTipsView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterMobileConnectionTipsView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then the wizard coordinator.
         */
        private BoosterMobileConnectionTipsView injectMembers(
                BoosterMobileConnectionTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The view's own injector sets the booster wizard coordinator.
            BoosterMobileConnectionTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterMobileConnectionTipsView's subcomponent.
     */
    private final class BoosterMobileConnectionTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterMobileConnectionTipsView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterMobileConnectionTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterMobileConnectionTipsView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterMobileConnectionTipsView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterMobileConnectionTipsView.class);
            return new BoosterMobileConnectionTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterDetailsLedBehaviourView, with no stored state.
     */
    private final class BoosterDetailsLedBehaviourViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent {
        private BoosterDetailsLedBehaviourViewSubcomponentImpl(
                BoosterDetailsLedBehaviourView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterDetailsLedBehaviourView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterDetailsLedBehaviourView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then settings; this screen gets no coordinator.
         */
        private BoosterDetailsLedBehaviourView injectMembers(BoosterDetailsLedBehaviourView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Uses BoosterLedBehaviourView_MembersInjector on a BoosterDetailsLedBehaviourView,
            // the same setter the plain LED screen uses.
            BoosterLedBehaviourView_MembersInjector.setSettings(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterDetailsLedBehaviourView's subcomponent.
     */
    private final class BoosterDetailsLedBehaviourViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterDetailsLedBehaviourView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterDetailsLedBehaviourView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterDetailsLedBehaviourView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterDetailsLedBehaviourView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterDetailsLedBehaviourView.class);
            return new BoosterDetailsLedBehaviourViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterLedBehaviourView, with no stored state.
     */
    private final class BoosterLedBehaviourViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent {
        private BoosterLedBehaviourViewSubcomponentImpl(BoosterLedBehaviourView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterLedBehaviourView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterLedBehaviourView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then settings.
         */
        private BoosterLedBehaviourView injectMembers(BoosterLedBehaviourView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Settings from the singleton, null-checked.
            BoosterLedBehaviourView_MembersInjector.setSettings(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterLedBehaviourView's subcomponent.
     */
    private final class BoosterLedBehaviourViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterLedBehaviourView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterLedBehaviourView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterLedBehaviourView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterLedBehaviourView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterLedBehaviourView.class);
            return new BoosterLedBehaviourViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterSecurityMechanismView, declared by the BoosterPortSecurityView
     * module.
     */
    private final class BoosterSecurityMechanismViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent {
        private BoosterSecurityMechanismViewSubcomponentImpl(
                BoosterSecurityMechanismView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterSecurityMechanismView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterSecurityMechanismView view) {
            injectMembers(view);
        }

        /**
         * Analytics is the only member set.
         */
        private BoosterSecurityMechanismView injectMembers(
                BoosterSecurityMechanismView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterSecurityMechanismView's subcomponent.
     */
    private final class BoosterSecurityMechanismViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterSecurityMechanismView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterSecurityMechanismView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSecurityMechanismView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterSecurityMechanismView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterSecurityMechanismView.class);
            return new BoosterSecurityMechanismViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterPortsView, with no stored state.
     */
    private final class BoosterPortsViewSubcomponentImpl implements
            FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent {
        private BoosterPortsViewSubcomponentImpl(BoosterPortsView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterPortsView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterPortsView view) {
            injectMembers(view);
        }

        /**
         * Analytics is the only member set.
         */
        private BoosterPortsView injectMembers(BoosterPortsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterPortsView's subcomponent.
     */
    private final class BoosterPortsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterPortsView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterPortsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterPortsView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterPortsView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterPortsView.class);
            return new BoosterPortsViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterRepositioningView, with no stored state.
     */
    private final class BoosterRepositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent {
        private BoosterRepositioningViewSubcomponentImpl(BoosterRepositioningView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterRepositioningView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterRepositioningView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then the wizard coordinator through the view's own injectCoordinator; no
         * presenter.
         */
        private BoosterRepositioningView injectMembers(BoosterRepositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The booster wizard coordinator from the singleton.
            BoosterRepositioningView_MembersInjector.injectCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterRepositioningView's subcomponent.
     */
    private final class BoosterRepositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterRepositioningView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterRepositioningView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterRepositioningView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterRepositioningView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterRepositioningView.class);
            return new BoosterRepositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterSecurityInformationView, with no stored state.
     */
    private final class BoosterSecurityInformationViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent {
        private BoosterSecurityInformationViewSubcomponentImpl(
                BoosterSecurityInformationView view) {
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterSecurityInformationView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterSecurityInformationView view) {
            injectMembers(view);
        }

        /**
         * Analytics is the only member set.
         */
        private BoosterSecurityInformationView injectMembers(
                BoosterSecurityInformationView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterSecurityInformationView's subcomponent.
     */
    private final class BoosterSecurityInformationViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterSecurityInformationView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterSecurityInformationView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSecurityInformationView view) {
            // Forwards to the setter.
            setView(view);
        }

        public void setView(BoosterSecurityInformationView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterSecurityInformationView.class);
            return new BoosterSecurityInformationViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterPairingView. It keeps the view, because the pairing presenter is
     * built from it.
     */
    private final class BoosterPairingViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent {
        /**
         * The seeded view, the presenter's first argument.
         */
        private final BoosterPairingView view;

        private BoosterPairingViewSubcomponentImpl(BoosterPairingView view) {
            this.view = view;
        }

        /**
         * Builds the pairing presenter from the view and the booster interactor, which is
         * null-checked on each call.
         */
        private BoosterPairingPresenter providePresenter() {
            return BoosterPairingModule_ProvideBoosterPairingPresenterFactory
                    .provideBoosterPairingPresenter(
                            view, Preconditions.checkNotNull(
                                    singletonComponent.boosterInteractor(),
                                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterPairingView view) {
            injectView(view);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterPairingView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then the wizard coordinator, then the pairing presenter, through the pairing
         * base injector.
         */
        private BoosterPairingView injectMembers(BoosterPairingView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The pairing base injector sets the booster wizard coordinator.
            BoosterPairingBaseView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here, during injection.
            BoosterPairingBaseView_MembersInjector.setPresenter(
                    instance, providePresenter());
            return instance;
        }
    }

    /**
     * Builder for BoosterPairingView's subcomponent.
     */
    private final class BoosterPairingViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterPairingView view;

        /**
         * Returns the typed injector.
         */
        @Override
        public AndroidInjector<BoosterPairingView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterPairingView instance) {
            // Forwards to the setter.
            setView((BoosterPairingView) instance);
        }

        public void setView(BoosterPairingView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterPairingView.class);
            return new BoosterPairingViewSubcomponentImpl(view);
        }
    }

    /**
     * Builder for BoosterSyraVanView's subcomponent.
     */
    private final class BoosterSyraVanViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterSyraVanView view;

        /**
         * Returns the raw AndroidInjector from createSubcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSyraVanView instance) {
            // Forwards to the setter.
            setView((BoosterSyraVanView) instance);
        }

        public void setView(BoosterSyraVanView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterSyraVanView.class);
            return new BoosterSyraVanViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterSyraVanView, with no stored state.
     */
    private final class BoosterSyraVanViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent {
        private BoosterSyraVanViewSubcomponentImpl(BoosterSyraVanView view) {
        }

        /**
         * Public wrapper that inject forwards to.
         */
        public void injectView(BoosterSyraVanView fragment) {
            injectBoosterSyraVanView(fragment);
        }

        /**
         * Analytics, base wizard coordinator, wizard presenter, then the view's own coordinator
         * setter.
         */
        private BoosterSyraVanView
        injectBoosterSyraVanView(BoosterSyraVanView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // First coordinator assignment, through the base wizard injector.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            // Second coordinator assignment, through the view's own injector. It reads the same
            // accessor again, after the presenter has been set.
            BoosterSyraVanView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Receives the seeded fragment and forwards to injectView.
         */
        @Override
        public void inject(BoosterSyraVanView instance) {
            injectView((BoosterSyraVanView) instance);
        }
    }

    /**
     * Builder for BoosterCableConnView's subcomponent.
     */
    private final class BoosterCableConnViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder {
        /**
         * The seeded view, which the subcomponent stores for its presenter.
         */
        private BoosterCableConnView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterCableConnView instance) {
            // Forwards to the setter.
            setView((BoosterCableConnView) instance);
        }

        public void setView(BoosterCableConnView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterCableConnView.class);
            return new BoosterCableConnViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterCableConnView. It uses the pairing base injector even though its
     * module is the cable connection module.
     */
    private final class BoosterCableConnViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent {
        private BoosterCableConnViewSubcomponentImpl(BoosterCableConnView view) {
            // Assigns the final field that is declared at the end of the class; Java allows the
            // declaration to follow its use.
            this.view = view;
        }

        /**
         * Calls providePresenterChecked on the cable connection module factory with the view and
         * the booster interactor.
         */
        private BoosterPairingPresenter providePairingPresenter() {
            return BoosterCableConnModule_ProvideBoosterPairingPresenterFactory.providePresenterChecked(
                    view,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterInteractor(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Public wrapper that inject forwards to.
         */
        public void injectView(BoosterCableConnView fragment) {
            injectBoosterCableConnView(fragment);
        }

        /**
         * Analytics, then wizard coordinator, then pairing presenter.
         */
        private BoosterCableConnView injectBoosterCableConnView(BoosterCableConnView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The pairing base injector sets the booster wizard coordinator.
            BoosterPairingBaseView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here, during injection.
            BoosterPairingBaseView_MembersInjector.setPresenter(instance, providePairingPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterCableConnView instance) {
            injectView((BoosterCableConnView) instance);
        }

        /**
         * The seeded view, read by providePairingPresenter.
         */
        private final BoosterCableConnView view;
    }

    /**
     * Builder for BoosterConnectionTypeView's subcomponent.
     */
    private final class BoosterConnectionTypeViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterConnectionTypeView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterConnectionTypeView instance) {
            // Forwards to the setter.
            setView((BoosterConnectionTypeView) instance);
        }

        public void setView(BoosterConnectionTypeView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterConnectionTypeView.class);
            return new BoosterConnectionTypeViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterConnectionTypeView, with no stored state.
     */
    private final class BoosterConnectionTypeViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent {
        private BoosterConnectionTypeViewSubcomponentImpl(BoosterConnectionTypeView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterConnectionTypeView fragment) {
            injectBoosterConnectionTypeView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter, then settings.
         */
        private BoosterConnectionTypeView injectBoosterConnectionTypeView(BoosterConnectionTypeView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            // Settings, set through the view's own injector after the base members.
            BoosterConnectionTypeView_MembersInjector.setSettings(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterConnectionTypeView instance) {
            injectView((BoosterConnectionTypeView) instance);
        }
    }

    /**
     * Builder for BoosterSwitchonView's subcomponent.
     */
    private final class BoosterSwitchonViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterSwitchonView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSwitchonView instance) {
            // Forwards to the setter.
            setView((BoosterSwitchonView) instance);
        }

        public void setView(BoosterSwitchonView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterSwitchonView.class);
            return new BoosterSwitchonViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterSwitchonView, with no stored state.
     */
    private final class BoosterSwitchonViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent {
        private BoosterSwitchonViewSubcomponentImpl(BoosterSwitchonView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterSwitchonView fragment) {
            injectBoosterSwitchonView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterSwitchonView injectBoosterSwitchonView(BoosterSwitchonView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterSwitchonView instance) {
            injectView((BoosterSwitchonView) instance);
        }
    }

    /**
     * Builder for BoosterIndoorPositioningView's subcomponent.
     */
    private final class BoosterIndoorPositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterIndoorPositioningView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterIndoorPositioningView instance) {
            // Forwards to the setter.
            setView((BoosterIndoorPositioningView) instance);
        }

        public void setView(BoosterIndoorPositioningView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterIndoorPositioningView.class);
            return new BoosterIndoorPositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterIndoorPositioningView, with no stored state.
     */
    private final class BoosterIndoorPositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent {
        private BoosterIndoorPositioningViewSubcomponentImpl(BoosterIndoorPositioningView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterIndoorPositioningView fragment) {
            injectBoosterIndoorPositioningView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterIndoorPositioningView injectBoosterIndoorPositioningView(BoosterIndoorPositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterIndoorPositioningView instance) {
            injectView((BoosterIndoorPositioningView) instance);
        }
    }

    /**
     * Builder for BoosterAntennaConnView's subcomponent.
     */
    private final class BoosterAntennaConnViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterAntennaConnView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterAntennaConnView instance) {
            // Forwards to the setter.
            setView((BoosterAntennaConnView) instance);
        }

        public void setView(BoosterAntennaConnView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterAntennaConnView.class);
            return new BoosterAntennaConnViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterAntennaConnView, with no stored state.
     */
    private final class BoosterAntennaConnViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent {
        private BoosterAntennaConnViewSubcomponentImpl(BoosterAntennaConnView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterAntennaConnView fragment) {
            injectBoosterAntennaConnView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterAntennaConnView injectBoosterAntennaConnView(BoosterAntennaConnView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterAntennaConnView instance) {
            injectView((BoosterAntennaConnView) instance);
        }
    }

    /**
     * Builder for BoosterOutsidePositioningView's subcomponent.
     */
    private final class BoosterOutsidePositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterOutsidePositioningView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterOutsidePositioningView instance) {
            // Forwards to the setter.
            setView((BoosterOutsidePositioningView) instance);
        }

        public void setView(BoosterOutsidePositioningView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterOutsidePositioningView.class);
            return new BoosterOutsidePositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterOutsidePositioningView, with no stored state.
     */
    private final class BoosterOutsidePositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent {
        private BoosterOutsidePositioningViewSubcomponentImpl(BoosterOutsidePositioningView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterOutsidePositioningView fragment) {
            injectBoosterOutsidePositioningView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterOutsidePositioningView injectBoosterOutsidePositioningView(
                BoosterOutsidePositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterOutsidePositioningView instance) {
            injectView((BoosterOutsidePositioningView) instance);
        }
    }

    /**
     * Builder for BoosterPositioningView's subcomponent.
     */
    private final class BoosterPositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterPositioningView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterPositioningView instance) {
            // Forwards to the setter.
            setView((BoosterPositioningView) instance);
        }

        public void setView(BoosterPositioningView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterPositioningView.class);
            return new BoosterPositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterPositioningView, with no stored state.
     */
    private final class BoosterPositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent {
        private BoosterPositioningViewSubcomponentImpl(BoosterPositioningView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterPositioningView fragment) {
            injectBoosterPositioningView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterPositioningView injectBoosterPositioningView(BoosterPositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterPositioningView instance) {
            injectView((BoosterPositioningView) instance);
        }
    }

    /**
     * Builder for BoosterAttentionView's subcomponent.
     */
    private final class BoosterAttentionViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterAttentionView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterAttentionView instance) {
            // Forwards to the setter.
            setView((BoosterAttentionView) instance);
        }

        public void setView(BoosterAttentionView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterAttentionView.class);
            return new BoosterAttentionViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterAttentionView, with no stored state.
     */
    private final class BoosterAttentionViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent {
        private BoosterAttentionViewSubcomponentImpl(BoosterAttentionView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterAttentionView fragment) {
            injectBoosterAttentionView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterAttentionView injectBoosterAttentionView(BoosterAttentionView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterAttentionView instance) {
            injectView((BoosterAttentionView) instance);
        }
    }

    /**
     * Builder for BoosterWindowPrepView's subcomponent.
     */
    private final class BoosterWindowPrepViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterWindowPrepView view;

        /**
         * Returns the raw AndroidInjector.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterWindowPrepView instance) {
            // Forwards to the setter.
            setView((BoosterWindowPrepView) instance);
        }

        public void setView(BoosterWindowPrepView view) {
            // NullPointerException for null.
            this.view = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent
        createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(view, BoosterWindowPrepView.class);
            return new BoosterWindowPrepViewSubcomponentImpl(view);
        }
    }

    /**
     * Subcomponent for BoosterWindowPrepView, with no stored state.
     */
    private final class BoosterWindowPrepViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent {
        private BoosterWindowPrepViewSubcomponentImpl(BoosterWindowPrepView view) {
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterWindowPrepView fragment) {
            injectBoosterWindowPrepView(fragment);
        }

        /**
         * Analytics, wizard coordinator, wizard presenter.
         */
        private BoosterWindowPrepView injectBoosterWindowPrepView(BoosterWindowPrepView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base wizard coordinator.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // Argument-free wizard presenter.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterWindowPrepView instance) {
            injectView((BoosterWindowPrepView) instance);
        }
    }

  /**
   * Builder for BoosterHelpView's subcomponent. Its seedInstance accepts any Object and casts it.
   */
  private final class BoosterHelpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder {
    /**
     * The seeded view, null until set.
     */
    private BoosterHelpView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // An argument that is not a BoosterHelpView throws ClassCastException at this cast, before
      // the null check in setView.
      setView((BoosterHelpView) instance);
    }

    public void setView(final BoosterHelpView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, BoosterHelpView.class);
      return new BoosterHelpViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for BoosterErrorNotSupportedView's subcomponent, also taking Object on seeding.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private BoosterErrorNotSupportedView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((BoosterErrorNotSupportedView) instance);
    }

    public void setView(final BoosterErrorNotSupportedView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
            .BoosterErrorNotSupportedViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, BoosterErrorNotSupportedView.class);
      return new BoosterErrorNotSupportedViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for BoosterPreparationView's subcomponent, taking Object on seeding.
   */
  private final class BoosterPreparationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterPreparationView
          .BoosterPreparationViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private BoosterPreparationView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((BoosterPreparationView) instance);
    }

    public void setView(final BoosterPreparationView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_BoosterPreparationView
            .BoosterPreparationViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, BoosterPreparationView.class);
      return new BoosterPreparationViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for BoosterReceptionCheckView's subcomponent, taking Object on seeding.
   */
  private final class BoosterReceptionCheckViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterReceptionCheckView
          .BoosterReceptionCheckViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private BoosterReceptionCheckView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((BoosterReceptionCheckView) instance);
    }

    public void setView(final BoosterReceptionCheckView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_BoosterReceptionCheckView
            .BoosterReceptionCheckViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, BoosterReceptionCheckView.class);
      return new BoosterReceptionCheckViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogView's subcomponent. The dialog builders from here on all take an Object on
   * seeding.
   */
  private final class DialogViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder {
    /**
     * The seeded dialog.
     */
    private DialogView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogView) instance);
    }

    public void setView(final DialogView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogView.class);
      return new DialogViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogPictureView's subcomponent.
   */
  private final class DialogPictureViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogPictureView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogPictureView) instance);
    }

    public void setView(final DialogPictureView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogPictureView.class);
      return new DialogPictureViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogConfirmationView's subcomponent.
   */
  private final class DialogConfirmationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogConfirmationView
          .DialogConfirmationViewSubcomponent.Builder {
    /**
     * The seeded dialog.
     */
    private DialogConfirmationView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogConfirmationView) instance);
    }

    public void setView(final DialogConfirmationView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogConfirmationView.class);
      return new DialogConfirmationViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogInputView's subcomponent.
   */
  private final class DialogInputViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogInputView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogInputView) instance);
    }

    public void setView(final DialogInputView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogInputView.class);
      return new DialogInputViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogGroupingView's subcomponent.
   */
  private final class DialogGroupingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogGroupingView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogGroupingView) instance);
    }

    public void setView(final DialogGroupingView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogGroupingView.class);
      return new DialogGroupingViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogBriviVikView's subcomponent.
   */
  private final class DialogBriviVikViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogBriviVikView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogBriviVikView) instance);
    }

    public void setView(final DialogBriviVikView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogBriviVikView.class);
      return new DialogBriviVikViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogLoadingView's subcomponent.
   */
  private final class DialogLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogLoadingView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogLoadingView) instance);
    }

    public void setView(final DialogLoadingView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogLoadingView.class);
      return new DialogLoadingViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DialogProgressView's subcomponent, the last dialog builder.
   */
  private final class DialogProgressViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
          .Builder {
    /**
     * The seeded dialog.
     */
    private DialogProgressView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      // A wrong type throws ClassCastException here.
      setView((DialogProgressView) instance);
    }

    public void setView(final DialogProgressView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
        buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DialogProgressView.class);
      return new DialogProgressViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for BoosterHelpView. It keeps the view for the help presenter.
   */
  private final class BoosterHelpViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent {
    /**
     * The seeded view, the presenter's only input.
     */
    private final BoosterHelpView boosterHelpView;

    private BoosterHelpViewSubcomponentImpl(final BoosterHelpView boosterHelpViewParam) {
      this.boosterHelpView = boosterHelpViewParam;
    }

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException before any member is
      // set.
      injectView((BoosterHelpView) view);
    }

    /**
     * The factory class is named for an error presenter, but the method called is
     * provideBoosterHelpPresenter.
     */
    private BoosterHelpPresenter createPresenter() {
      return BoosterHelpModule_ProvideBoosterErrorPresenterFactory.provideBoosterHelpPresenter(
          boosterHelpView);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final BoosterHelpView view) {
      injectMembers(view);
    }

    /**
     * Analytics, then the help presenter, then the wizard coordinator.
     */
    private BoosterHelpView injectMembers(final BoosterHelpView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here, during injection.
      BoosterHelpView_MembersInjector.setPresenter(view, createPresenter());
      // The booster wizard coordinator, set through setWizardCoordinator.
      BoosterHelpView_MembersInjector.setWizardCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for BoosterErrorNotSupportedView, keeping the view for its presenter.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent {
    /**
     * The seeded view.
     */
    private final BoosterErrorNotSupportedView boosterErrorNotSupportedView;

    private BoosterErrorNotSupportedViewSubcomponentImpl(
        final BoosterErrorNotSupportedView boosterErrorNotSupportedViewParam) {
      this.boosterErrorNotSupportedView = boosterErrorNotSupportedViewParam;
    }

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException.
      injectView((BoosterErrorNotSupportedView) view);
    }

    /**
     * The not-supported variant of the booster error presenter, built from the view.
     */
    private BoosterErrorPresenter createPresenter() {
      return BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory
          .provideNotSupportedPresenter(boosterErrorNotSupportedView);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final BoosterErrorNotSupportedView view) {
      injectMembers(view);
    }

    /**
     * Analytics, then presenter; no coordinator.
     */
    private BoosterErrorNotSupportedView injectMembers(
        final BoosterErrorNotSupportedView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      BoosterErrorNotSupportedView_MembersInjector.injectPresenter(view, createPresenter());
      return view;
    }
  }

  /**
   * Subcomponent for BoosterErrorNoInternetView, keeping the view for its presenter.
   */
  private final class BoosterErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
          .BoosterErrorNoInternetViewSubcomponent {
    /**
     * The seeded view.
     */
    private final BoosterErrorNoInternetView boosterErrorNoInternetView;

    private BoosterErrorNoInternetViewSubcomponentImpl(
        final BoosterErrorNoInternetView boosterErrorNoInternetViewParam) {
      this.boosterErrorNoInternetView = boosterErrorNoInternetViewParam;
    }

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException.
      injectView((BoosterErrorNoInternetView) view);
    }

    /**
     * The no-internet variant of the booster error presenter.
     */
    private BoosterErrorPresenter createPresenter() {
      return BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory
          .provideNoInternetPresenter(boosterErrorNoInternetView);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final BoosterErrorNoInternetView view) {
      injectMembers(view);
    }

    /**
     * Analytics, then presenter; no coordinator.
     */
    private BoosterErrorNoInternetView injectMembers(final BoosterErrorNoInternetView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      BoosterErrorNoInternetView_MembersInjector.injectPresenter(view, createPresenter());
      return view;
    }
  }

  /**
   * Subcomponent for BoosterPreparationView, with no stored state.
   */
  private final class BoosterPreparationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterPreparationView
          .BoosterPreparationViewSubcomponent {
    private BoosterPreparationViewSubcomponentImpl(
        final BoosterPreparationView boosterPreparationViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException.
      injectView((BoosterPreparationView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final BoosterPreparationView view) {
      injectMembers(view);
    }

    /**
     * Analytics, wizard coordinator, wizard presenter.
     */
    private BoosterPreparationView injectMembers(final BoosterPreparationView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // Base wizard coordinator.
      BaseBoosterWizardView_MembersInjector.setCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // Argument-free wizard presenter.
      BaseBoosterWizardView_MembersInjector.setPresenter(
          view, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
      return view;
    }
  }

  /**
   * Subcomponent for BoosterReceptionCheckView, with no stored state.
   */
  private final class BoosterReceptionCheckViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterReceptionCheckView
          .BoosterReceptionCheckViewSubcomponent {
    private BoosterReceptionCheckViewSubcomponentImpl(
        final BoosterReceptionCheckView boosterReceptionCheckViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException.
      injectView((BoosterReceptionCheckView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final BoosterReceptionCheckView view) {
      injectMembers(view);
    }

    /**
     * Analytics, base coordinator, wizard presenter, then the view's own coordinator.
     */
    private BoosterReceptionCheckView injectMembers(final BoosterReceptionCheckView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // First coordinator assignment, through the base wizard injector.
      BaseBoosterWizardView_MembersInjector.setCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // Argument-free wizard presenter.
      BaseBoosterWizardView_MembersInjector.setPresenter(
          view, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
      // Second coordinator assignment through the view's own injector, reading the same accessor
      // again.
      BoosterReceptionCheckView_MembersInjector.injectCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogView, with no stored state.
   */
  private final class DialogViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent {
    private DialogViewSubcomponentImpl(final DialogView dialogViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it; a wrong type throws ClassCastException.
      injectView((DialogView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogView view) {
      injectMembers(view);
    }

    /**
     * Analytics only, through the dialog fragment injector.
     */
    private DialogView injectMembers(final DialogView view) {
      // BaseDialogFragment_MembersInjector, rather than BaseView_MembersInjector, because dialogs
      // use that injector for their analytics member.
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogPictureView, with no stored state.
   */
  private final class DialogPictureViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent {
    private DialogPictureViewSubcomponentImpl(final DialogPictureView dialogPictureViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogPictureView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogPictureView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogPictureView injectMembers(final DialogPictureView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogConfirmationView, with no stored state.
   */
  private final class DialogConfirmationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogConfirmationView
          .DialogConfirmationViewSubcomponent {
    private DialogConfirmationViewSubcomponentImpl(
        final DialogConfirmationView dialogConfirmationViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogConfirmationView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogConfirmationView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogConfirmationView injectMembers(final DialogConfirmationView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogInputView, with no stored state.
   */
  private final class DialogInputViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent {
    private DialogInputViewSubcomponentImpl(final DialogInputView dialogInputViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogInputView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogInputView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogInputView injectMembers(final DialogInputView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogGroupingView, with no stored state.
   */
  private final class DialogGroupingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent {
    private DialogGroupingViewSubcomponentImpl(final DialogGroupingView dialogGroupingViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogGroupingView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogGroupingView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogGroupingView injectMembers(final DialogGroupingView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogBriviVikView, with no stored state.
   */
  private final class DialogBriviVikViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent {
    private DialogBriviVikViewSubcomponentImpl(final DialogBriviVikView dialogBriviVikViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogBriviVikView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogBriviVikView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogBriviVikView injectMembers(final DialogBriviVikView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogLoadingView, with no stored state.
   */
  private final class DialogLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent {
    private DialogLoadingViewSubcomponentImpl(final DialogLoadingView dialogLoadingViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogLoadingView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogLoadingView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogLoadingView injectMembers(final DialogLoadingView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Subcomponent for DialogProgressView, with no stored state.
   */
  private final class DialogProgressViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent {
    private DialogProgressViewSubcomponentImpl(final DialogProgressView dialogProgressViewParam) {}

    @Override
    public void inject(final Object view) {
      // Takes Object and casts it.
      injectView((DialogProgressView) view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(final DialogProgressView view) {
      injectMembers(view);
    }

    /**
     * Analytics only.
     */
    private DialogProgressView injectMembers(final DialogProgressView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

    /**
     * Subcomponent for BoosterInfoView, declared by the BoosterView module.
     */
    private final class BoosterInfoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent {
        /**
         * The seeded view, the presenter's first argument.
         */
        private final BoosterInfoView instance;

        private BoosterInfoViewSubcomponentImpl(BoosterInfoView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterInfoView instance) {
            injectView((BoosterInfoView) instance);
        }

        /**
         * Builds the info presenter from the view and the booster interactor.
         */
        private BoosterInfoPresenter presenter() {
            return BoosterInfoModule_ProvideBoosterInfoPresenterFactory.provideBoosterInfoPresenter(instance, Preconditions.checkNotNull(singletonComponent.boosterInteractor(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterInfoView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, then the wizard coordinator.
         */
        private BoosterInfoView injectMembers(BoosterInfoView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            BoosterInfoView_MembersInjector.setPresenter(instance, presenter());
            // setWizardCoordinator with the booster wizard coordinator.
            BoosterInfoView_MembersInjector.setWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Subcomponent for BoosterLoadingView. It reads the most singleton accessors of the booster
     * screens.
     */
    private final class BoosterLoadingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent {
        /**
         * The seeded view.
         */
        private final BoosterLoadingView instance;

        private BoosterLoadingViewSubcomponentImpl(BoosterLoadingView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterLoadingView instance) {
            injectView((BoosterLoadingView) instance);
        }

        /**
         * The presenter is built from the view, the booster interactor and the client, and is
         * declared here as Object.
         */
        private Object presenter() {
            return BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory.proxyProvidePresenter(instance, Preconditions.checkNotNull(singletonComponent.boosterInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterLoadingView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, loading coordinator, then wizard coordinator.
         */
        private BoosterLoadingView injectMembers(BoosterLoadingView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            BoosterLoadingView_MembersInjector.setPresenter(instance, presenter());
            // boosterLoadingCoordinator, which WlanActivity also reads.
            BoosterLoadingView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
            // The booster wizard coordinator, set through a separate setter.
            BoosterLoadingView_MembersInjector.setWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for BoosterLoadingView's subcomponent.
     */
    private final class BoosterLoadingViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder {
        /**
         * The seeded view, stored in a field named instance.
         */
        private BoosterLoadingView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterLoadingView instance) {
            // Forwards to setView.
            setView((BoosterLoadingView) instance);
        }

        public void setView(BoosterLoadingView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, BoosterLoadingView.class);
            return new BoosterLoadingViewSubcomponentImpl(instance);
        }
    }

    /**
     * Builder for BoosterInfoView's subcomponent.
     */
    private final class BoosterInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterInfoView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterInfoView instance) {
            // Forwards to setView.
            setView((BoosterInfoView) instance);
        }

        public void setView(BoosterInfoView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, BoosterInfoView.class);
            return new BoosterInfoViewSubcomponentImpl(instance);
        }
    }

    /**
     * Builder for BoosterErrorServiceUnavailableView's subcomponent.
     */
    private final class BoosterErrorServiceUnavailableViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterErrorServiceUnavailableView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterErrorServiceUnavailableView instance) {
            // Forwards to setView.
            setView((BoosterErrorServiceUnavailableView) instance);
        }

        public void setView(BoosterErrorServiceUnavailableView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, BoosterErrorServiceUnavailableView.class);
            return new BoosterErrorServiceUnavailableViewSubcomponentImpl(instance);
        }
    }

    /**
     * Builder for BoosterErrorNoInternetView's subcomponent.
     */
    private final class BoosterErrorNoInternetViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private BoosterErrorNoInternetView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterErrorNoInternetView instance) {
            // Forwards to setView.
            setView((BoosterErrorNoInternetView) instance);
        }

        public void setView(BoosterErrorNoInternetView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, BoosterErrorNoInternetView.class);
            return new BoosterErrorNoInternetViewSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for BoosterErrorServiceUnavailableView.
     */
    private final class BoosterErrorServiceUnavailableViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent {
        /**
         * The seeded view, the presenter's only input.
         */
        private final BoosterErrorServiceUnavailableView instance;

        private BoosterErrorServiceUnavailableViewSubcomponentImpl(BoosterErrorServiceUnavailableView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(BoosterErrorServiceUnavailableView instance) {
            injectView((BoosterErrorServiceUnavailableView) instance);
        }

        /**
         * The service-unavailable variant of the booster error presenter.
         */
        private BoosterErrorPresenter presenter() {
            return BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory.provideServiceUnavailablePresenter(instance);
        }

        /**
         * Public wrapper.
         */
        public void injectView(BoosterErrorServiceUnavailableView view) {
            injectMembers(view);
        }

        /**
         * Analytics, then presenter; no coordinator.
         */
        private BoosterErrorServiceUnavailableView injectMembers(BoosterErrorServiceUnavailableView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            BoosterErrorServiceUnavailableView_MembersInjector.injectPresenter(instance, presenter());
            return instance;
        }
    }

    /**
     * Builder for DeviceUnpairView's subcomponent.
     */
    private final class DeviceUnpairViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private DeviceUnpairView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(DeviceUnpairView instance) {
            // Forwards to setView.
            setView((DeviceUnpairView) instance);
        }

        public void setView(DeviceUnpairView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, DeviceUnpairView.class);
            return new DeviceUnpairViewSubcomponentImpl(instance);
        }
    }

    /**
     * Builder for DeviceDetailsView's subcomponent.
     */
    private final class DeviceDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private DeviceDetailsView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(DeviceDetailsView instance) {
            // Forwards to setView.
            setView((DeviceDetailsView) instance);
        }

        public void setView(DeviceDetailsView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, DeviceDetailsView.class);
            return new DeviceDetailsViewSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for DeviceDetailsView.
     */
    private final class DeviceDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent {
        /**
         * The seeded view.
         */
        private final DeviceDetailsView instance;

        private DeviceDetailsViewSubcomponentImpl(DeviceDetailsView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(DeviceDetailsView instance) {
            injectView((DeviceDetailsView) instance);
        }

        /**
         * The details interactor is built from the API; the factory's method name is spelled
         * Detials as it stands.
         */
        private DeviceDetailsInteractor interactor() {
            return DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The view, the client and a new interactor.
         */
        private DeviceDetailsPresenter presenter() {
            return DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory.proxyProvidePresenter(instance, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"), interactor());
        }

        /**
         * Public wrapper.
         */
        public void injectView(DeviceDetailsView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, then coordinator.
         */
        private DeviceDetailsView injectMembers(DeviceDetailsView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter and interactor are created here.
            DeviceDetailsView_MembersInjector.setPresenter(instance, presenter());
            // deviceDetailsCoordinator from the singleton.
            DeviceDetailsView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for DeviceDetailsHolderView's subcomponent.
     */
    private final class DeviceDetailsHolderViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private DeviceDetailsHolderView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(DeviceDetailsHolderView instance) {
            // Forwards to setView.
            setView((DeviceDetailsHolderView) instance);
        }

        public void setView(DeviceDetailsHolderView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, DeviceDetailsHolderView.class);
            return new DeviceDetailsHolderViewSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for DeviceUnpairView.
     */
    private final class DeviceUnpairViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent {
        /**
         * The seeded view.
         */
        private final DeviceUnpairView instance;

        private DeviceUnpairViewSubcomponentImpl(DeviceUnpairView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(DeviceUnpairView instance) {
            injectView((DeviceUnpairView) instance);
        }

        /**
         * The unpair module supplies a DeviceDetailsInteractor built from the API.
         */
        private DeviceDetailsInteractor interactor() {
            return DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory.provideDeviceDetailsInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The view and a new interactor; no client.
         */
        private DeviceUnpairPresenter presenter() {
            return DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory.proxyProvidePresenter(instance, interactor());
        }

        /**
         * Public wrapper.
         */
        public void injectView(DeviceUnpairView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, then coordinator.
         */
        private DeviceUnpairView injectMembers(DeviceUnpairView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            DeviceUnpairView_MembersInjector.injectPresenter(instance, presenter());
            // deviceUnpairCoordinator from the singleton.
            DeviceUnpairView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceUnpairCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Subcomponent for DeviceDetailsHolderView.
     */
    private final class DeviceDetailsHolderViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent {
        /**
         * The seeded view.
         */
        private final DeviceDetailsHolderView instance;

        private DeviceDetailsHolderViewSubcomponentImpl(DeviceDetailsHolderView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(DeviceDetailsHolderView instance) {
            injectView((DeviceDetailsHolderView) instance);
        }

        /**
         * A presenter made from the view alone.
         */
        private DeviceDetailsHolderPresenter presenter() {
            return DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory.proxyProvidePresenter(instance);
        }

        /**
         * Public wrapper.
         */
        public void injectView(DeviceDetailsHolderView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, then coordinator.
         */
        private DeviceDetailsHolderView injectMembers(DeviceDetailsHolderView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            DeviceDetailsHolderView_MembersInjector.injectPresenter(instance, presenter());
            // deviceDetailsHolderCoordinator from the singleton.
            DeviceDetailsHolderView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceDetailsHolderCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Subcomponent for DeviceListErrorNoLocalNetworkView.
     */
    private final class DeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent {
        /**
         * The seeded view.
         */
        private final DeviceListErrorNoLocalNetworkView instance;

        private DeviceListErrorNoLocalNetworkViewSubcomponentImpl(DeviceListErrorNoLocalNetworkView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(DeviceListErrorNoLocalNetworkView instance) {
            injectView((DeviceListErrorNoLocalNetworkView) instance);
        }

        /**
         * Calls provideLocalPresenter with the view.
         */
        private DeviceListErrorPresenter presenter() {
            return DeviceListErrorModule_DeviceListErrorNoInternetViewFactory.provideLocalPresenter(instance);
        }

        /**
         * Public wrapper.
         */
        public void injectView(DeviceListErrorNoLocalNetworkView view) {
            injectDeviceListErrorNoLocalNetworkView(view);
        }

    /**
     * Analytics, presenter, then the device list error coordinator.
     */
    private DeviceListErrorNoLocalNetworkView injectDeviceListErrorNoLocalNetworkView(
        DeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectPresenter(
          instance, presenter());
      // deviceListErrorCoordinator, the same accessor the no-internet screen reads.
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListErrorCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

    /**
     * Builder for DevicePlacementView's subcomponent.
     */
    private final class DevicePlacementViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder {
        /**
         * The seeded view.
         */
        private DevicePlacementView instance;

        /**
         * Returns the subcomponent.
         */
        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(DevicePlacementView instance) {
            // Forwards to setView.
            setView((DevicePlacementView) instance);
        }

        public void setView(DevicePlacementView view) {
            // NullPointerException for null.
            this.instance = Preconditions.checkNotNull(view);
        }

        /**
         * A new subcomponent each call.
         */
        public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent createSubcomponent() {
            // IllegalStateException if not seeded.
            Preconditions.checkBuilderRequirement(instance, DevicePlacementView.class);
            return new DevicePlacementViewSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for DevicePlacementView.
     */
    private final class DevicePlacementViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent {
        /**
         * The seeded view.
         */
        private final DevicePlacementView instance;

        private DevicePlacementViewSubcomponentImpl(DevicePlacementView instance) {
            this.instance = instance;
        }

        /**
         * Receives the seeded fragment.
         */
        @Override
        public void inject(DevicePlacementView instance) {
            injectView((DevicePlacementView) instance);
        }

        /**
         * A presenter made from the view alone.
         */
        private DevicePlacementPresenter presenter() {
            return DevicePlacementModule_ProvideDevicePlacementPresenterFactory.proxyProvidePresenter(instance);
        }

        /**
         * Public wrapper.
         */
        public void injectView(DevicePlacementView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter, then coordinator.
         */
        private DevicePlacementView injectMembers(DevicePlacementView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is created here.
            DevicePlacementView_MembersInjector.setPresenter(instance, presenter());
            // devicePlacementCoordinator from the singleton.
            DevicePlacementView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.devicePlacementCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

  /**
   * Builder for DeviceListErrorNoLocalNetworkView's subcomponent.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private DeviceListErrorNoLocalNetworkView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListErrorNoLocalNetworkView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(DeviceListErrorNoLocalNetworkView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DeviceListErrorNoLocalNetworkView.class);
      return new DeviceListErrorNoLocalNetworkViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for DeviceListErrorNoInternetView's subcomponent.
   */
  private final class DeviceListErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private DeviceListErrorNoInternetView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListErrorNoInternetView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(DeviceListErrorNoInternetView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DeviceListErrorNoInternetView.class);
      return new DeviceListErrorNoInternetViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for DeviceListErrorNoInternetView.
   */
  private final class DeviceListErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent {
    /**
     * The seeded view, the presenter's only input.
     */
    private final DeviceListErrorNoInternetView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(DeviceListErrorNoInternetView arg0) {
      injectDeviceListErrorNoInternetView(arg0);
    }

    private DeviceListErrorNoInternetViewSubcomponentImpl(DeviceListErrorNoInternetView view) {
      this.view = view;
    }

    /**
     * The no-internet error presenter from the Presenter1 factory of the device list error module.
     */
    private DeviceListErrorPresenter createPresenter() {
      return DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory
          .proxyProvideDeviceListErrorPresenter1(view);
    }

    /**
     * Analytics, presenter, then the shared error coordinator.
     */
    private DeviceListErrorNoInternetView injectDeviceListErrorNoInternetView(
        DeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      DeviceListErrorNoInternetView_MembersInjector.injectPresenter(instance, createPresenter());
      // deviceListErrorCoordinator from the singleton.
      DeviceListErrorNoInternetView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListErrorCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for DeviceListView's subcomponent.
   */
  private final class DeviceListViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private DeviceListView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(DeviceListView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DeviceListView.class);
      return new DeviceListViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for DeviceListView.
   */
  private final class DeviceListViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent {
    /**
     * The seeded view.
     */
    private final DeviceListView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(DeviceListView arg0) {
      injectDeviceListView(arg0);
    }

    private DeviceListViewSubcomponentImpl(DeviceListView view) {
      this.view = view;
    }

    /**
     * A DeviceLoadingInteractor from the device list module, built from the API.
     */
    private DeviceLoadingInteractor createLoadingInteractor() {
      return DeviceListModule_ProvideDeviceLoadingInteractorFactory
          .proxyProvideDeviceLoadingInteractor(
              Preconditions.checkNotNull(
                  singletonComponent.internetBoxApi(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view and a new loading interactor.
     */
    private DeviceListPresenter createPresenter() {
      return DeviceListModule_ProvideDeviceListPresenterFactory.proxyProvideDeviceListPresenter(
          view, createLoadingInteractor());
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private DeviceListView injectDeviceListView(DeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter and interactor are created here.
      DeviceListView_MembersInjector.injectPresenter(instance, createPresenter());
      // deviceListCoordinator from the singleton.
      DeviceListView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for DeviceLoadingView's subcomponent.
   */
  private final class DeviceLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private DeviceLoadingView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceLoadingView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(DeviceLoadingView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DeviceLoadingView.class);
      return new DeviceLoadingViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for DeviceLoadingView.
   */
  private final class DeviceLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent {
    /**
     * The seeded view.
     */
    private final DeviceLoadingView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(DeviceLoadingView arg0) {
      injectDeviceLoadingView(arg0);
    }

    private DeviceLoadingViewSubcomponentImpl(DeviceLoadingView view) {
      this.view = view;
    }

    /**
     * A DeviceLoadingInteractor from the device loading module's factory method, which is named
     * for a list interactor.
     */
    private DeviceLoadingInteractor createLoadingInteractor() {
      return DeviceLoadingModule_ProvideDeviceListInteractorFactory
          .proxyProvideDeviceListInteractor(
              Preconditions.checkNotNull(
                  singletonComponent.internetBoxApi(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view, a new interactor and the client.
     */
    private DeviceLoadingPresenter createPresenter() {
      return DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory
          .proxyProvideDeviceLoadingPresenter(
              view,
              createLoadingInteractor(),
              Preconditions.checkNotNull(
                  singletonComponent.nhClient(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private DeviceLoadingView injectDeviceLoadingView(DeviceLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      DeviceLoadingView_MembersInjector.injectPresenter(instance, createPresenter());
      // deviceLoadingCoordinator, which WlanActivity also reads.
      DeviceLoadingView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceLoadingCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for SyraVanView's subcomponent.
   */
  private final class SyraVanViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private SyraVanView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SyraVanView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(SyraVanView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, SyraVanView.class);
      return new SyraVanViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for SyraVanView.
   */
  private final class SyraVanViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent {
    /**
     * The seeded view.
     */
    private final SyraVanView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(SyraVanView arg0) {
      injectSyraVanView(arg0);
    }

    private SyraVanViewSubcomponentImpl(SyraVanView view) {
      this.view = view;
    }

    /**
     * A presenter made from the view and settings.
     */
    private SyraVanPresenter createPresenter() {
      return SyraVanModule_ProvideSyraVanPresenterFactory
          .proxyProvideSyraVanPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.settings(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private SyraVanView injectSyraVanView(
        SyraVanView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      SyraVanView_MembersInjector.injectPresenter(instance, createPresenter());
      // syraVanCoordinator from the singleton.
      SyraVanView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.syraVanCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for DalreDexView's subcomponent.
   */
  private final class DalreDexViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private DalreDexView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DalreDexView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(DalreDexView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, DalreDexView.class);
      return new DalreDexViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for DalreDexView.
   */
  private final class DalreDexViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent {
    /**
     * The seeded view.
     */
    private final DalreDexView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(DalreDexView arg0) {
      injectDalreDexView(arg0);
    }

    private DalreDexViewSubcomponentImpl(DalreDexView view) {
      this.view = view;
    }

    /**
     * A presenter made from the view and the client.
     */
    private DalreDexPresenter createPresenter() {
      return DalreDexModule_ProvideDalreDexPresenterFactory
          .proxyProvideDalreDexPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.nhClient(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private DalreDexView injectDalreDexView(DalreDexView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      DalreDexView_MembersInjector.injectPresenter(instance, createPresenter());
      // dalreDexCoordinator from the singleton.
      DalreDexView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.dalreDexCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for ExtendingInformationView's subcomponent.
   */
  private final class ExtendingInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private ExtendingInformationView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(ExtendingInformationView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(ExtendingInformationView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, ExtendingInformationView.class);
      return new ExtendingInformationViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for ExtendingInformationView.
   */
  private final class ExtendingInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent {
    /**
     * The seeded view.
     */
    private final ExtendingInformationView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(ExtendingInformationView arg0) {
      injectExtendingInformationView(arg0);
    }

    private ExtendingInformationViewSubcomponentImpl(ExtendingInformationView view) {
      this.view = view;
    }

    /**
     * A presenter made from the view alone.
     */
    private ExtendingInformationPresenter createPresenter() {
      return ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory
          .proxyProvidesExtendingInformationPresenter(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private ExtendingInformationView injectExtendingInformationView(
        ExtendingInformationView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      ExtendingInformationView_MembersInjector.injectPresenter(instance, createPresenter());
      // extendingInformationCoordinator from the singleton.
      ExtendingInformationView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.extendingInformationCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for VeldeLorView.
   */
  private final class VeldeLorViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent {
    /**
     * The seeded view.
     */
    private final VeldeLorView view;

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(VeldeLorView arg0) {
      injectVeldeLorView(arg0);
    }

    private VeldeLorViewSubcomponentImpl(VeldeLorView view) {
      this.view = view;
    }

    /**
     * A presenter made from the view and settings.
     */
    private VeldeLorPresenter createPresenter() {
      return VeldeLorModule_ProvideVeldeLorPresenterFactory
          .proxyProvideVeldeLorPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.settings(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private VeldeLorView injectVeldeLorView(VeldeLorView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      VeldeLorView_MembersInjector.injectPresenter(instance, createPresenter());
      // veldeLorCoordinator from the singleton.
      VeldeLorView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.veldeLorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for CalteTixInformationView's subcomponent.
   */
  private final class CalteTixInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.Builder {
    /**
     * The seeded view, required on build even though the subcomponent keeps nothing.
     */
    private CalteTixInformationView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(CalteTixInformationView instance) {
      // Forwards to setView.
      setView(instance);
    }

    public void setView(CalteTixInformationView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, CalteTixInformationView.class);
      return new CalteTixInformationViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for CalteTixInformationView, with no stored state.
   */
  private final class CalteTixInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_CalteTixInformationView
          .CalteTixInformationViewSubcomponent {

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(CalteTixInformationView arg0) {
      injectCalteTixInformationView(arg0);
    }

    // The seeded view is not needed: this screen only receives the base injections.
    private CalteTixInformationViewSubcomponentImpl(CalteTixInformationView view) {}

    /**
     * Sets analytics, which is this screen's only member.
     */
    private CalteTixInformationView injectCalteTixInformationView(
        CalteTixInformationView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for VeldeLorView's subcomponent.
   */
  private final class VeldeLorViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private VeldeLorView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(VeldeLorView o) {
      // Any object that is not an VeldeLorView fails here with ClassCastException.
      setView((VeldeLorView) o);
    }

    public void setView(VeldeLorView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, VeldeLorView.class);
      return new VeldeLorViewSubcomponentImpl(view);
    }
  }

  /**
   * Builder for PrileNoView's subcomponent.
   */
  private final class PrileNoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private PrileNoView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PrileNoView o) {
      // Forwards to setView.
      setView((PrileNoView) o);
    }

    public void setView(PrileNoView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, PrileNoView.class);
      return new PrileNoViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for PrileNoView.
   */
  private final class PrileNoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent {
    /**
     * The seeded view.
     */
    private final PrileNoView view;

    private PrileNoViewSubcomponentImpl(PrileNoView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(PrileNoView o) {
      injectView((PrileNoView) o);
    }

    /**
     * A presenter made from the view alone.
     */
    private PrileNoPresenter providePresenter() {
      return PrileNoModule_ProvidesPrileNoPresenterFactory.providePresenter(view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(PrileNoView view) {
      injectPrileNoView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private PrileNoView injectPrileNoView(PrileNoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      PrileNoView_MembersInjector.injectPresenter(instance, providePresenter());
      // prileNoCoordinator from the singleton.
      PrileNoView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.prileNoCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for SysaVelView's subcomponent.
   */
  private final class SysaVelViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private SysaVelView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SysaVelView o) {
      // Forwards to setView.
      setView((SysaVelView) o);
    }

    public void setView(SysaVelView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, SysaVelView.class);
      return new SysaVelViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for SysaVelView.
   */
  private final class SysaVelViewSubcomponentImpl implements FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent {
    /**
     * The seeded view.
     */
    private final SysaVelView view;

    private SysaVelViewSubcomponentImpl(SysaVelView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(SysaVelView o) {
      injectView((SysaVelView) o);
    }

    /**
     * A presenter made from the view and settings.
     */
    private SysaVelPresenter providePresenter() {
      return SysaVelModule_ProvideSysaVelFactory.provideSysaVelPresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Public wrapper.
     */
    public void injectView(SysaVelView view) {
      injectSysaVelView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private SysaVelView injectSysaVelView(SysaVelView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      SysaVelView_MembersInjector.injectPresenter(instance, providePresenter());
      // sysaVelCoordinator from the singleton.
      SysaVelView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.sysaVelCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for SyviLixView's subcomponent.
   */
  private final class SyviLixViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private SyviLixView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SyviLixView o) {
      // Forwards to setView.
      setView((SyviLixView) o);
    }

    public void setView(SyviLixView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, SyviLixView.class);
      return new SyviLixViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for SyviLixView.
   */
  private final class SyviLixViewSubcomponentImpl implements FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent {
    /**
     * The seeded view.
     */
    private final SyviLixView view;

    private SyviLixViewSubcomponentImpl(SyviLixView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(SyviLixView o) {
      injectView((SyviLixView) o);
    }

    /**
     * A presenter made from the view and the client.
     */
    private SyviLixPresenter providePresenter() {
      return SyviLixModule_ProvideSyviLixPresenterFactory.provideSyviLixPresenter(view, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Public wrapper.
     */
    public void injectView(SyviLixView view) {
      injectSyviLixView(view);
    }

    /**
     * Analytics, then presenter; this screen gets no coordinator.
     */
    private SyviLixView injectSyviLixView(SyviLixView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      SyviLixView_MembersInjector.injectPresenter(instance, providePresenter());
      return instance;
    }
  }

  /**
   * Builder for PairingView's subcomponent.
   */
  private final class PairingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private PairingView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PairingView o) {
      // Forwards to setView.
      setView((PairingView) o);
    }

    public void setView(PairingView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, PairingView.class);
      return new PairingViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for PairingView.
   */
  private final class PairingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent {
    /**
     * The seeded view.
     */
    private final PairingView view;

    private PairingViewSubcomponentImpl(PairingView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(PairingView o) {
      injectView((PairingView) o);
    }

    /**
     * The pairing interactor takes internetBoxApiWithTimeout30, a separate accessor from the
     * internetBoxApi that other screens use.
     */
    private PairingInteractor provideInteractor() {
      return PairingModule_ProvidePairingInteractorFactory.provide(Preconditions.checkNotNull(singletonComponent.internetBoxApiWithTimeout30(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view, the client, settings and a new interactor, in that order.
     */
    private PairingPresenter providePresenter() {
      return PairingModule_ProvidePairingPresenterFactory.provide(view, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"), provideInteractor());
    }

    /**
     * Public wrapper.
     */
    public void injectView(PairingView view) {
      injectPairingView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private PairingView injectPairingView(PairingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      PairingView_MembersInjector.injectPresenter(instance, providePresenter());
      // pairingCoordinator from the singleton.
      PairingView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.pairingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for PowerUpLedInfoView's subcomponent.
   */
  private final class PowerUpLedInfoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private PowerUpLedInfoView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PowerUpLedInfoView o) {
      // Forwards to setView.
      setView((PowerUpLedInfoView) o);
    }

    public void setView(PowerUpLedInfoView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, PowerUpLedInfoView.class);
      return new PowerUpLedInfoViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for PowerUpLedInfoView.
   */
  private final class PowerUpLedInfoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent {
    /**
     * The seeded view.
     */
    private final PowerUpLedInfoView view;

    private PowerUpLedInfoViewSubcomponentImpl(PowerUpLedInfoView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(PowerUpLedInfoView o) {
      injectView((PowerUpLedInfoView) o);
    }

    /**
     * A presenter made from the view and settings.
     */
    private PowerUpLedInfoPresenter providePresenter() {
      return PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory.providePresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Public wrapper.
     */
    public void injectView(PowerUpLedInfoView view) {
      injectPowerUpLedInfoView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private PowerUpLedInfoView injectPowerUpLedInfoView(PowerUpLedInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      PowerUpLedInfoView_MembersInjector.setPresenter(instance, providePresenter());
      // powerUpLedInfoCoordinator from the singleton.
      PowerUpLedInfoView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.powerUpLedInfoCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for PowerUpView's subcomponent, declared by PowerUpModule.
   */
  private final class PowerUpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private PowerUpView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PowerUpView o) {
      // Forwards to setView.
      setView((PowerUpView) o);
    }

    public void setView(PowerUpView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, PowerUpView.class);
      return new PowerUpViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for PowerUpView.
   */
  private final class PowerUpViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent {
    /**
     * The seeded view.
     */
    private final PowerUpView view;

    private PowerUpViewSubcomponentImpl(PowerUpView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(PowerUpView o) {
      injectView((PowerUpView) o);
    }

    /**
     * A presenter made from the view and settings.
     */
    private PowerUpPresenter providePresenter() {
      return PowerUpModule_ProvidePowerUpPresenterFactory.providePowerUpPresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Public wrapper.
     */
    public void injectView(PowerUpView view) {
      injectPowerUpView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private PowerUpView injectPowerUpView(PowerUpView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      PowerUpView_MembersInjector.injectPresenter(instance, providePresenter());
      // powerUpCoordinator from the singleton.
      PowerUpView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.powerUpCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for IssueDetailsView's subcomponent.
   */
  private final class IssueDetailsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private IssueDetailsView view;

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(IssueDetailsView o) {
      // Forwards to setView.
      setView((IssueDetailsView) o);
    }

    public void setView(IssueDetailsView view) {
      // NullPointerException for null.
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(view, IssueDetailsView.class);
      return new IssueDetailsViewSubcomponentImpl(view);
    }
  }

  /**
   * Subcomponent for IssueDetailsView. It builds two interactors for one presenter on each
   * injection.
   */
  private final class IssueDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent {
    /**
     * The seeded view, passed last to the presenter factory.
     */
    private final IssueDetailsView view;

    private IssueDetailsViewSubcomponentImpl(IssueDetailsView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(IssueDetailsView o) {
      injectView((IssueDetailsView) o);
    }

    /**
     * The issue details interactor is built from the API alone.
     */
    private IssueDetailsInteractor provideInteractor() {
      return IssueDetailsModule_ProvideIssueDetailsInteractorFactory.provideIssueDetailsInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The issues-loading interactor is built from the API and settings.
     */
    private IssuesLoadingInteractor provideIssuesLoadingInteractor() {
      return IssueDetailsModule_ProvideIssuesLoadingInteractorFactory.provideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The argument order puts both interactors before the view.
     */
    private IssueDetailsPresenter providePresenter() {
      return IssueDetailsModule_ProvideIssueDetailsPresenterFactory.provideIssueDetailsPresenter(provideInteractor(), provideIssuesLoadingInteractor(), view);
    }

    /**
     * Public wrapper.
     */
    public void injectView(IssueDetailsView view) {
      injectIssueDetailsView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private IssueDetailsView injectIssueDetailsView(IssueDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter and both interactors are created here.
      IssueDetailsView_MembersInjector.setPresenter(instance, providePresenter());
      // issueDetailsCoordinator from the singleton.
      IssueDetailsView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.issueDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for LorviViaView, holding the view it was created with.
   */
  private final class LorviViaViewSubcomponentImpl implements FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent {
    /**
     * The seeded view, given to the presenter factory.
     */
    private final LorviViaView view;

    private LorviViaViewSubcomponentImpl(LorviViaView view) {
      this.view = view;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(LorviViaView o) {
      injectView((LorviViaView) o);
    }

    /**
     * The interactor is built from the network utilities and the API, in that order, and is
     * declared as Object here.
     */
    private Object provideInteractor() {
      return LorviViaModule_ProvidesLorviViaInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the stored view with a new interactor.
     */
    private LorviViaPresenter getLorviViaPresenter() {
      return LorviViaModule_ProvideLorviViaPresenterFactory
          .providePresenter(view, provideInteractor());
    }

    /**
     * Public wrapper.
     */
    public void injectView(LorviViaView view) {
      injectLorviViaView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private LorviViaView injectLorviViaView(
        LorviViaView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      LorviViaView_MembersInjector.setPresenter(instance, getLorviViaPresenter());
      // lorviViaCoordinator from the singleton.
      LorviViaView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.lorviViaCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for LorviViaView's subcomponent, naming its supertype by the fully qualified module
   * class.
   */
  private final class LorviViaViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private LorviViaView lorviViaView;

    @Override
    public void seedInstance(LorviViaView arg0) {
      // Forwards to setView.
      setView((LorviViaView) arg0);
    }

    public void setView(LorviViaView lorviViaView) {
      // NullPointerException for null.
      this.lorviViaView = Preconditions.checkNotNull(lorviViaView);
    }

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * A new subcomponent each call.
     */
    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(lorviViaView, LorviViaView.class);
      return new LorviViaViewSubcomponentImpl(lorviViaView);
    }
  }

  /**
   * Subcomponent for ConnectionTestView.
   */
  private final class ConnectionTestViewSubcomponentImpl
      implements com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent {
    /**
     * The seeded view, the presenter's only input.
     */
    private final ConnectionTestView connectionTestView;

    private ConnectionTestViewSubcomponentImpl(ConnectionTestView connectionTestViewParam) {
      this.connectionTestView = connectionTestViewParam;

    }

    /**
     * A presenter made from the view alone.
     */
    private ConnectionTestPresenter getConnectionTestPresenter() {
      return ConnectionTestModule_ProvideConnectionTestPresenterFactory
          .providePresenter(connectionTestView);
    }

    /**
     * Public wrapper that inject forwards to.
     */
    public void injectView(ConnectionTestView view) {
      injectConnectionTestView(view);
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(ConnectionTestView arg0) {
      injectView((ConnectionTestView) arg0);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private ConnectionTestView injectConnectionTestView(ConnectionTestView instance) {
      // The same BaseView_MembersInjector as elsewhere, written here with its full package name.
      com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.analytics(),
                  "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      ConnectionTestView_MembersInjector.setPresenter(instance, getConnectionTestPresenter());
      // connectionTestCoordinator from the singleton.
      ConnectionTestView_MembersInjector.setCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.connectionTestCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for ConnectionTestView's subcomponent.
   */
  private final class ConnectionTestViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private ConnectionTestView connectionTestView;

    @Override
    public void seedInstance(ConnectionTestView arg0) {
      // Forwards to setView.
      setView((ConnectionTestView) arg0);
    }

    public void setView(ConnectionTestView connectionTestView) {
      // NullPointerException for null.
      this.connectionTestView = Preconditions.checkNotNull(connectionTestView);
    }

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * A new subcomponent each call.
     */
    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(connectionTestView, ConnectionTestView.class);
      return new ConnectionTestViewSubcomponentImpl(
          connectionTestView);
    }
  }

  /**
   * Subcomponent bound to one IxteRelView. A fresh presenter is made for that view on each
   * injection.
   */
  private final class IxteRelViewSubcomponentImpl
      implements com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent {
    /**
     * The seeded view, used by getIxteRelPresenter.
     */
    private final IxteRelView ixteRelView;

    private IxteRelViewSubcomponentImpl(IxteRelView ixteRelViewParam) {
      this.ixteRelView = ixteRelViewParam;
    }

    /**
     * Calls the module's presenter factory with the stored view.
     */
    private IxteRelPresenter getIxteRelPresenter() {
      return IxteRelModule_ProvideIxteRelPresenterFactory
          .provideIxteRelPresenter(ixteRelView);
    }

    /**
     * Public wrapper that inject forwards to.
     */
    public void injectView(IxteRelView view) {
      injectIxteRelView(view);
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(IxteRelView arg0) {
      injectView((IxteRelView) arg0);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private IxteRelView injectIxteRelView(IxteRelView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      IxteRelView_MembersInjector.injectPresenter(instance, getIxteRelPresenter());
      // ixteRelCoordinator from the singleton.
      IxteRelView_MembersInjector.injectCoordinator(
          instance,
          Preconditions
              .checkNotNull(
                  singletonComponent.ixteRelCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for IxteRelView's subcomponent.
   */
  private final class IxteRelViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private IxteRelView ixteRelView;

    @Override
    public void seedInstance(IxteRelView arg0) {
      // Forwards to setView.
      setView((IxteRelView) arg0);
    }

    public void setView(IxteRelView ixteRelView) {
      // NullPointerException for null.
      this.ixteRelView = Preconditions.checkNotNull(ixteRelView);
    }

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * A new subcomponent each call.
     */
    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(ixteRelView, IxteRelView.class);
      return new IxteRelViewSubcomponentImpl(ixteRelView);
    }
  }

  /**
   * Subcomponent bound to one CalteTixView. Its presenter also needs settings and an
   * issues-loading interactor built from the API and settings.
   */
  private final class CalteTixViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent {
    /**
     * The seeded view, the presenter's first argument.
     */
    private final CalteTixView calteTixView;

    private CalteTixViewSubcomponentImpl(CalteTixView calteTixViewParam) {
      this.calteTixView = calteTixViewParam;
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(CalteTixView arg0) {
      injectView((CalteTixView) arg0);
    }

    /**
     * Built from the API and settings; settings is read again separately for the presenter.
     */
    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      return CalteTixModule_ProvideIssuesLoadingInteractorFactory.provideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view, settings and a new issues-loading interactor; the presenter is declared as Object
     * here.
     */
    private Object getCalteTixPresenter() {
      return CalteTixModule_ProvideCalteTixPresenterFactory
          .providePresenter(calteTixView, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"), getIssuesLoadingInteractor());
    }

    /**
     * Public wrapper.
     */
    public void injectView(CalteTixView view) {
      injectCalteTixView(view);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private CalteTixView injectCalteTixView(CalteTixView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // The presenter and interactor are created here.
      CalteTixView_MembersInjector.setPresenter(instance, getCalteTixPresenter());
      // calteTixCoordinator from the singleton.
      CalteTixView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.calteTixCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for CalteTixView's subcomponent.
   */
  private final class CalteTixViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private CalteTixView calteTixView;

    @Override
    public void seedInstance(CalteTixView arg0) {
      // Forwards to setView.
      setView((CalteTixView) arg0);
    }

    public void setView(CalteTixView calteTixView) {
      // NullPointerException for null.
      this.calteTixView = Preconditions.checkNotNull(calteTixView);
    }

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Returns a new subcomponent around the stored view.
     */
    public FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException if no CalteTixView was seeded.
      Preconditions.checkBuilderRequirement(calteTixView, CalteTixView.class);
      return new CalteTixViewSubcomponentImpl(calteTixView);
    }
  }

  /**
   * Subcomponent for AddBoxView.
   */
  private final class AddBoxViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent {
    /**
     * The seeded view, the presenter's only input.
     */
    private final AddBoxView addBoxView;

    private AddBoxViewSubcomponentImpl(AddBoxView addBoxViewParam) {
      this.addBoxView = addBoxViewParam;
    }

    /**
     * A presenter made from the view alone.
     */
    private AddBoxPresenter getAddBoxPresenter() {
      return AddBoxModule_ProvidesAddBoxPresenterFactory.providePresenter(addBoxView);
    }

    /**
     * Public wrapper that inject forwards to.
     */
    public void injectView(AddBoxView view) {
      injectAddBoxView(view);
    }

    /**
     * Receives the seeded fragment.
     */
    @Override
    public void inject(AddBoxView arg0) {
      injectView((AddBoxView) arg0);
    }

    /**
     * Analytics, presenter, then coordinator.
     */
    private AddBoxView injectAddBoxView(AddBoxView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here.
      AddBoxView_MembersInjector.setPresenter(instance, getAddBoxPresenter());
      // addBoxCoordinator from the singleton.
      AddBoxView_MembersInjector.setCoordinator(
          instance,
          Preconditions
              .checkNotNull(
                  singletonComponent.addBoxCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for AddBoxView's subcomponent.
   */
  private final class AddBoxViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder {
    /**
     * The seeded view.
     */
    private AddBoxView addBoxView;

    @Override
    public void seedInstance(AddBoxView arg0) {
      // Forwards to setView.
      setView((AddBoxView) arg0);
    }

    public void setView(AddBoxView addBoxView) {
      // NullPointerException for null.
      this.addBoxView = Preconditions.checkNotNull(addBoxView);
    }

    /**
     * Delegates to buildSubcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * A new subcomponent each call.
     */
    public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent buildSubcomponent() {
      // IllegalStateException if not seeded.
      Preconditions.checkBuilderRequirement(addBoxView, AddBoxView.class);
      return new AddBoxViewSubcomponentImpl(addBoxView);
    }
  }

  /**
   * The only way to create DaggerActivityComponent. It collects the SingletonComponent and rejects
   * building without it.
   */
  public static final class Builder {
    /**
     * Null until setComponent is called.
     */
    private SingletonComponent component;

    /**
     * Private, so callers must go through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Stores the singleton component and returns this builder for chaining. Calling it again
     * replaces the earlier value.
     */
    public Builder setComponent(SingletonComponent component) {
      // A null component throws NullPointerException here, so build() sees either a component or
      // nothing.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Creates a new DaggerActivityComponent on every call. Building twice from one Builder gives
     * two components over the same SingletonComponent, each with its own set of 77 providers.
     */
    public ActivityComponent build() {
      // Throws IllegalStateException when setComponent was never called.
      Preconditions.checkBuilderRequirement(component, SingletonComponent.class);
      // The constructor stores the component and fills every provider field before returning.
      return new DaggerActivityComponent(component);
    }
  }
}
