package com.dorvovex.internetbox.ngti.internal.dagger;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexModule_ProvideDalreDexPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexPresenter;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule_ProvideDeviceLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorModule_ProvideVeldeLorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorPresenter;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationPresenter;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanModule_ProvideSyraVanPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanPresenter;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds one injector per view instance. Each inner class is non-static so that it reads shared
 * objects through singletonComponent, and nothing injected here is cached: every injection makes a
 * new presenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Holds the view passed in by seedInstance until build() turns it into a subcomponent bound to
   * that view.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    /**
     * Stays null until seedInstance or setView runs. buildSubcomponent rejects a builder left in
     * that state.
     */
    private DeviceListErrorNoLocalNetworkView view;

    /**
     * Entry point for AndroidInjector. seedInstance must come first, or buildSubcomponent throws
     * IllegalStateException because view is unset.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListErrorNoLocalNetworkView instance) {
      setView(instance);
    }

    /**
     * A null view throws NullPointerException right here, so a missing view surfaces at seeding
     * time rather than inside the presenter.
     */
    public void setView(DeviceListErrorNoLocalNetworkView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent buildSubcomponent() {
      // Covers build() called without any seedInstance or setView call. This throws
      // IllegalStateException naming the view class instead of constructing a subcomponent with a
      // null view.
      Preconditions.checkBuilderRequirement(view, DeviceListErrorNoLocalNetworkView.class);
      return new DeviceListErrorNoLocalNetworkViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the no-local-network error screen. It takes the same error coordinator from
   * singletonComponent as the no-internet screen.
   */
  private final class DeviceListErrorNoLocalNetworkViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent {
    private final DeviceListErrorNoLocalNetworkView deviceListErrorNoLocalNetworkView;

    /**
     * Sets fields in order: analytics from the base view, then presenter, then coordinator. A null
     * from any singletonComponent method throws NullPointerException partway through, leaving the
     * earlier fields already set on the instance.
     */
    private DeviceListErrorNoLocalNetworkView injectDeviceListErrorNoLocalNetworkView(
        DeviceListErrorNoLocalNetworkView instance) {
      // The singletonComponent method is declared non-null. A null return fails fast here with the
      // given message instead of leaving analytics null in the view.
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectPresenter(
          instance, createPresenter());
      DeviceListErrorNoLocalNetworkView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListErrorCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same contract as the other builders. Seeding null throws NullPointerException, and building
   * unseeded throws IllegalStateException.
   */
  private final class DeviceListErrorNoInternetViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder {
    private DeviceListErrorNoInternetView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListErrorNoInternetView instance) {
      setView(instance);
    }

    public void setView(DeviceListErrorNoInternetView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DeviceListErrorNoInternetView.class);
      return new DeviceListErrorNoInternetViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the no-internet error screen. Its presenter comes from the error module, and its
   * coordinator is shared with the no-local-network screen.
   */
  private final class DeviceListErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent {
    private final DeviceListErrorNoInternetView view;

    @Override
    public void inject(DeviceListErrorNoInternetView arg0) {
      injectDeviceListErrorNoInternetView(arg0);
    }

    private DeviceListErrorNoInternetViewSubcomponentImpl(DeviceListErrorNoInternetView view) {
      this.view = view;
    }

    /**
     * Returns a new presenter on every call; nothing is kept between injections.
     */
    private DeviceListErrorPresenter createPresenter() {
      return DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory
          .proxyProvideDeviceListErrorPresenter1(view);
    }

    private DeviceListErrorNoInternetView injectDeviceListErrorNoInternetView(
        DeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      DeviceListErrorNoInternetView_MembersInjector.injectPresenter(instance, createPresenter());
      DeviceListErrorNoInternetView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListErrorCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as above, for the device list screen.
   */
  private final class DeviceListViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder {
    private DeviceListView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceListView instance) {
      setView(instance);
    }

    public void setView(DeviceListView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DeviceListView.class);
      return new DeviceListViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the device list screen. Its presenter needs both the seeded view and a device loading
   * interactor.
   */
  private final class DeviceListViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent {
    private final DeviceListView view;

    @Override
    public void inject(DeviceListView arg0) {
      injectDeviceListView(arg0);
    }

    private DeviceListViewSubcomponentImpl(DeviceListView view) {
      this.view = view;
    }

    /**
     * Makes a new interactor on each call, so every list presenter gets its own instance over the
     * shared API object from singletonComponent.
     */
    private DeviceLoadingInteractor createLoadingInteractor() {
      return DeviceListModule_ProvideDeviceLoadingInteractorFactory
          .proxyProvideDeviceLoadingInteractor(
              Preconditions.checkNotNull(
                  singletonComponent.internetBoxApi(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The interactor is created inside this call. Two calls yield two presenters that share
     * neither the presenter nor the interactor.
     */
    private DeviceListPresenter createPresenter() {
      return DeviceListModule_ProvideDeviceListPresenterFactory.proxyProvideDeviceListPresenter(
          view, createLoadingInteractor());
    }

    /**
     * The device list coordinator is fetched on each injection from singletonComponent. Whether it
     * is shared across views depends on that component.
     */
    private DeviceListView injectDeviceListView(DeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      DeviceListView_MembersInjector.injectPresenter(instance, createPresenter());
      DeviceListView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceListCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as above, for the device loading screen.
   */
  private final class DeviceLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder {
    private DeviceLoadingView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceLoadingView instance) {
      setView(instance);
    }

    public void setView(DeviceLoadingView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DeviceLoadingView.class);
      return new DeviceLoadingViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the device loading screen. Its presenter takes three inputs, and all of them must be
   * non-null.
   */
  private final class DeviceLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent {
    private final DeviceLoadingView view;

    @Override
    public void inject(DeviceLoadingView arg0) {
      injectDeviceLoadingView(arg0);
    }

    private DeviceLoadingViewSubcomponentImpl(DeviceLoadingView view) {
      this.view = view;
    }

    /**
     * This interactor is built by the loading module's provider, not the list module's. The two
     * screens therefore do not share interactor construction, though both read the same API
     * object.
     */
    private DeviceLoadingInteractor createLoadingInteractor() {
      return DeviceLoadingModule_ProvideDeviceListInteractorFactory
          .proxyProvideDeviceListInteractor(
              Preconditions.checkNotNull(
                  singletonComponent.internetBoxApi(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Arguments go in the order the provider declares: view, interactor, then the client. A null
     * client throws NullPointerException before the presenter is built.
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

    private DeviceLoadingView injectDeviceLoadingView(DeviceLoadingView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      DeviceLoadingView_MembersInjector.injectPresenter(instance, createPresenter());
      DeviceLoadingView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.deviceLoadingCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as above, for the installation complete screen.
   */
  private final class SyraVanViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.Builder {
    private SyraVanView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SyraVanView instance) {
      setView(instance);
    }

    public void setView(SyraVanView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, SyraVanView.class);
      return new SyraVanViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the installation complete screen. Its presenter reads settings from
   * singletonComponent.
   */
  private final class SyraVanViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent {
    private final SyraVanView view;

    @Override
    public void inject(SyraVanView arg0) {
      injectSyraVanView(arg0);
    }

    private SyraVanViewSubcomponentImpl(SyraVanView view) {
      this.view = view;
    }

    /**
     * A null settings object throws NullPointerException here, so the presenter is never
     * constructed without it.
     */
    private SyraVanPresenter createPresenter() {
      return SyraVanModule_ProvideSyraVanPresenterFactory
          .proxyProvideSyraVanPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.settings(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    private SyraVanView injectSyraVanView(
        SyraVanView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      SyraVanView_MembersInjector.injectPresenter(instance, createPresenter());
      SyraVanView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.syraVanCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as above, for the TV box connection screen.
   */
  private final class DalreDexViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.Builder {
    private DalreDexView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DalreDexView instance) {
      setView(instance);
    }

    public void setView(DalreDexView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DalreDexView.class);
      return new DalreDexViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the TV box connection screen. Its presenter depends on the seeded view and on the
   * client from singletonComponent.
   */
  private final class DalreDexViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent {
    private final DalreDexView view;

    @Override
    public void inject(DalreDexView arg0) {
      injectDalreDexView(arg0);
    }

    private DalreDexViewSubcomponentImpl(DalreDexView view) {
      this.view = view;
    }

    /**
     * Reads the same client accessor as the device loading presenter. Any sharing between them is
     * decided by singletonComponent.
     */
    private DalreDexPresenter createPresenter() {
      return DalreDexModule_ProvideDalreDexPresenterFactory
          .proxyProvideDalreDexPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.nhClient(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    private DalreDexView injectDalreDexView(DalreDexView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      DalreDexView_MembersInjector.injectPresenter(instance, createPresenter());
      DalreDexView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.dalreDexCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same builder contract as above, for the extending information screen.
   */
  private final class ExtendingInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder {
    private ExtendingInformationView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(ExtendingInformationView instance) {
      setView(instance);
    }

    public void setView(ExtendingInformationView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, ExtendingInformationView.class);
      return new ExtendingInformationViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects the extending information screen. Its presenter needs only the seeded view.
   */
  private final class ExtendingInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent {
    private final ExtendingInformationView view;

    @Override
    public void inject(ExtendingInformationView arg0) {
      injectExtendingInformationView(arg0);
    }

    private ExtendingInformationViewSubcomponentImpl(ExtendingInformationView view) {
      this.view = view;
    }

    /**
     * Has no singletonComponent dependency, so this is the only step of this injection that cannot
     * throw on a null accessor.
     */
    private ExtendingInformationPresenter createPresenter() {
      return ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory
          .proxyProvidesExtendingInformationPresenter(view);
    }

    private ExtendingInformationView injectExtendingInformationView(
        ExtendingInformationView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendingInformationView_MembersInjector.injectPresenter(instance, createPresenter());
      ExtendingInformationView_MembersInjector.injectCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.extendingInformationCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds the seeded view for the extending method presenter, which also takes settings from
   * singletonComponent.
   */
  private final class VeldeLorViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent {
    private final VeldeLorView view;

    @Override
    public void inject(VeldeLorView arg0) {
      injectVeldeLorView(arg0);
    }

    private VeldeLorViewSubcomponentImpl(VeldeLorView view) {
      this.view = view;
    }

    /**
     * A null settings object throws NullPointerException before the presenter is built.
     */
    private VeldeLorPresenter createPresenter() {
      return VeldeLorModule_ProvideVeldeLorPresenterFactory
          .proxyProvideVeldeLorPresenter(
              view,
              Preconditions.checkNotNull(
                  singletonComponent.settings(),
                  "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Every subcomponent reads analytics, coordinators, the API and settings through this field.
   * Changing what it returns changes every screen injected here.
   */
  private final SingletonComponent singletonComponent;

  /**
   * Each field keeps a provider of a subcomponent builder for one view type.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>
      boosterInfoViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>
      boosterErrorServiceUnavailableViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>
      addBoxViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.Builder>
      calteTixInformationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.Builder>
      dalreDexViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.Builder>
      syraVanViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.Builder>
      deviceLoadingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.Builder>
      deviceListViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.Builder>
      deviceListErrorNoInternetViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder>
      devicePlacementViewBuilder;

  /**
   * Same builder contract as above. The seeded view is still required, even though the
   * subcomponent does not keep it.
   */
  private final class CalteTixInformationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.Builder {
    private CalteTixInformationView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(CalteTixInformationView instance) {
      setView(instance);
    }

    public void setView(CalteTixInformationView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, CalteTixInformationView.class);
      return new CalteTixInformationViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects a screen that receives only the base analytics field, with no presenter or
   * coordinator.
   */
  private final class CalteTixInformationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_CalteTixInformationView
          .CalteTixInformationViewSubcomponent {

    @Override
    public void inject(CalteTixInformationView arg0) {
      injectCalteTixInformationView(arg0);
    }

    // The seeded view is not needed: this screen only receives the base injections.
    private CalteTixInformationViewSubcomponentImpl(CalteTixInformationView view) {}

    /**
     * A null analytics object throws NullPointerException, and the view is then left uninjected.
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
}
