package com.dorvovex.internetbox.ngti.internal.dagger;

import javax.inject.Provider;

/**
 * Component that hands out one javax.inject Provider per fragment view, and each provider yields
 * that view's subcomponent builder. The provider fields are assigned in
 * initializeBuilderProviders, not where they are declared. Every field stays null until that
 * method has run, so anything that reads them must run after it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each field is typed by the nested Builder interface of its subcomponent, so readers see only
   * that interface. The concrete builder class picked in initializeBuilderProviders can change
   * without touching the field type.
   */
  private Provider<
          FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder>
      boosterLoadingViewBuilder;

  /**
   * The module here is named BoosterView, while the subcomponent and the field are named
   * BoosterInfoView. The field follows the subcomponent name, so trace this binding by the
   * subcomponent.
   */
  private Provider<
          FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>
      boosterInfoViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
              .BoosterErrorServiceUnavailableViewSubcomponent.Builder>
      boosterErrorServiceUnavailableViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
              .BoosterErrorNoInternetViewSubcomponent.Builder>
      boosterErrorNoInternetViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
              .BoosterErrorNotSupportedViewSubcomponent.Builder>
      boosterErrorNotSupportedViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>
      boosterHelpViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder>
      dialogLoadingViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
              .Builder>
      dialogProgressViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder>
      dialogPictureViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>
      dialogViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder>
      dialogInputViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogConfirmationView
              .DialogConfirmationViewSubcomponent.Builder>
      dialogConfirmationViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
              .Builder>
      dialogGroupingViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
              .Builder>
      dialogBriviVikViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterPreparationView
              .BoosterPreparationViewSubcomponent.Builder>
      boosterPreparationViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterReceptionCheckView
              .BoosterReceptionCheckViewSubcomponent.Builder>
      boosterReceptionCheckViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent
              .Builder>
      boosterWindowPrepViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent
              .Builder>
      boosterAttentionViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterPositioningView
              .BoosterPositioningViewSubcomponent.Builder>
      boosterPositioningViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterOutsidePositioningView
              .BoosterOutsidePositioningViewSubcomponent.Builder>
      boosterOutsidePositioningViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterAntennaConnView
              .BoosterAntennaConnViewSubcomponent.Builder>
      boosterAntennaConnViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterIndoorPositioningView
              .BoosterIndoorPositioningViewSubcomponent.Builder>
      boosterIndoorPositioningViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
              .Builder>
      boosterSwitchonViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterConnectionTypeView
              .BoosterConnectionTypeViewSubcomponent.Builder>
      boosterConnectionTypeViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent
              .Builder>
      boosterCableConnViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterSyraVanView
              .BoosterSyraVanViewSubcomponent.Builder>
      boosterSyraVanViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
              .Builder>
      boosterPairingViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterSecurityInformationView
              .BoosterSecurityInformationViewSubcomponent.Builder>
      boosterSecurityInformationViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterRepositioningView
              .BoosterRepositioningViewSubcomponent.Builder>
      boosterRepositioningViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder>
      boosterPortsViewBuilder;

  /**
   * The module is BoosterPortSecurityView, but the subcomponent and the field are
   * BoosterSecurityMechanismView. As elsewhere, the field name follows the subcomponent, not the
   * module.
   */
  private Provider<
          FragmentSubComponentBuilderModule_BoosterPortSecurityView
              .BoosterSecurityMechanismViewSubcomponent.Builder>
      boosterSecurityMechanismViewBuilder;

  /**
   * The module name BoosterLedBehaviour has no View suffix, while the subcomponent and the field
   * do.
   */
  private Provider<
          FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent
              .Builder>
      boosterLedBehaviourViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView
              .BoosterDetailsLedBehaviourViewSubcomponent.Builder>
      boosterDetailsLedBehaviourViewBuilder;

  private Provider<
          FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent
              .Builder>
      dalroRexViewBuilder;

  // Creates one provider per fragment subcomponent builder.
  private void initializeBuilderProviders(final SingletonComponent singletonComponent) {
    // No provider assigned below reads any other field, so these assignments carry no order
    // dependency. Each one can be moved, added or removed on its own. Each provider is an
    // anonymous class created in an instance method, so it keeps a reference to this component for
    // as long as the provider is held.
    this.addBoxViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder
              get() {
            // get() builds a new builder on every call and caches nothing, and a constructor call
            // never yields null. Two injections therefore never share a builder, and values set on
            // one fragment's builder cannot carry over to the next. Handing out one shared
            // instance here would let that state cross between fragments.
            return new AddBoxViewSubcomponentBuilder();
          }
        };
    this.calteTixViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent
                .Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent
                  .Builder
              get() {
            return new CalteTixViewSubcomponentBuilder();
          }
        };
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
    this.powerUpViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder
              get() {
            return new PowerUpViewSubcomponentBuilder();
          }
        };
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
    this.pairingViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder
              get() {
            return new PairingViewSubcomponentBuilder();
          }
        };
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
            return new DeviceLoadingViewSubcomponentBuilder();
          }
        };
    // This provider and the two error-view providers after it each have a FullDeviceList
    // counterpart further down. Each counterpart is bound to a separate subcomponent, so changing
    // one of these leaves the full-list variant untouched.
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
    // From here the booster providers fill fields declared at the top of this class. A provider
    // type changed here must match the declared field type, or the assignment will not compile.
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
    // As with its field, the type names the BoosterView module but yields the BoosterInfoView
    // builder.
    this.boosterInfoViewBuilder =
        new Provider<
            FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder
              get() {
            return new BoosterInfoViewSubcomponentBuilder();
          }
        };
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
    this.dialogViewBuilder =
        new Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder>() {
          @Override
          public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder get() {
            return new DialogViewSubcomponentBuilder();
          }
        };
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
            return new DialogBriviVikViewSubcomponentBuilder();
          }
        };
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
    // The type names the BoosterPortSecurityView module, but the instance built is the
    // BoosterSecurityMechanismView builder, matching the field.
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
    // Three LED behaviour bindings exist: this one, boosterDetailsLedBehaviourViewBuilder right
    // after it, and ledBehaviourViewBuilder at the end. Each has its own subcomponent and builder
    // class.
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
    // The three tips providers starting here use module names without the View suffix, while their
    // subcomponents and fields carry it.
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
            return new DalroRexViewSubcomponentBuilder();
          }
        };
    // This module has no Adding prefix, while the two full-list error modules after it do. The
    // field names follow the subcomponents in both cases.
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
    // This binding mirrors deviceListErrorNoInternetViewBuilder above but is bound to its own
    // FullDeviceList subcomponent.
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
    // This binding mirrors deviceListErrorNoLocalNetworkViewBuilder above but is bound to its own
    // FullDeviceList subcomponent.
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
            return new BriviVikSuggestionIBStatusViewSubcomponentBuilder();
          }
        };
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
    // This is the last assignment in the method. It is separate from the two booster LED bindings
    // above, and it gets a fresh builder per call like every other provider here.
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
}
