package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameInteractor;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNameInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideChangeNamePresenterFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNamePresenter;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule_ProvideFullDetailsListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFileInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideFullDeviceListPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule_ProvideDalroRexInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListPresenter;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexModule_ProvideDalroRexInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexModule_ProvideDalroRexPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexPresenter;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level injector. Each fragment screen has a builder that is seeded with the fragment and
 * produces a subcomponent, and that subcomponent fills the fragment's fields. Every dependency
 * that outlives a screen is read from singletonComponent. Presenters and interactors are built
 * anew on each injection.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.Builder> dialogLoadingViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder> dialogProgressViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.Builder> dialogPictureViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder> dialogViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.Builder> dialogInputViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.Builder> dialogConfirmationViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;

  private final SingletonComponent singletonComponent;

  /**
   * Builder for the loading screen. Under the AndroidInjector builder contract, seedInstance runs
   * before build, so the stored view is set by the time a subcomponent is created.
   */
  private final class DalroRexViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.Builder {
    private DalroRexView dalroRexView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    /**
     * Takes Object because of the AndroidInjector contract. Anything other than a
     * DalroRexView fails here with a ClassCastException.
     */
    @Override
    public void seedInstance(Object instance) {
      this.setDalroRexView((DalroRexView) instance);
    }

    /**
     * Rejects null at once. Calling it again replaces the view seeded earlier.
     */
    public void setDalroRexView(DalroRexView view) {
      this.dalroRexView = Preconditions.checkNotNull(view);
    }
  }

  /**
   * Same seeding contract as the loading-screen builder.
   */
  private final class FullDeviceListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.Builder {
    private FullDeviceListView fullDeviceListView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setFullDeviceListView((FullDeviceListView) instance);
    }

    public void setFullDeviceListView(FullDeviceListView view) {
      this.fullDeviceListView = Preconditions.checkNotNull(view);
    }

    /**
     * Throws IllegalStateException if no view was seeded, so a subcomponent is never created
     * around a null view.
     */
    public FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(fullDeviceListView, FullDeviceListView.class);
      return new FullDeviceListViewSubcomponentImpl(fullDeviceListView);
    }
  }

  /**
   * Same seeding contract as the other builders. This one names its methods setView and
   * buildSubcomponent instead.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.Builder {
    private FullDeviceListErrorNoInternetView fullDeviceListErrorNoInternetView;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setView((FullDeviceListErrorNoInternetView) instance);
    }

    public void setView(FullDeviceListErrorNoInternetView fullDeviceListErrorNoInternetView) {
      this.fullDeviceListErrorNoInternetView = Preconditions.checkNotNull(fullDeviceListErrorNoInternetView);
    }

    /**
     * Fails with IllegalStateException if setView was never called, even though the subcomponent
     * built here keeps no reference to the view.
     */
    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(fullDeviceListErrorNoInternetView, FullDeviceListErrorNoInternetView.class);
      return new FullDeviceListErrorNoInternetViewSubcomponentImpl(fullDeviceListErrorNoInternetView);
    }
  }

  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder {
    private FullDeviceListErrorNoLocalNetworkView fullDeviceListErrorNoLocalNetworkView;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setView((FullDeviceListErrorNoLocalNetworkView) instance);
    }

    public void setView(FullDeviceListErrorNoLocalNetworkView fullDeviceListErrorNoLocalNetworkView) {
      this.fullDeviceListErrorNoLocalNetworkView = Preconditions.checkNotNull(fullDeviceListErrorNoLocalNetworkView);
    }

    public FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(fullDeviceListErrorNoLocalNetworkView, FullDeviceListErrorNoLocalNetworkView.class);
      return new FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(fullDeviceListErrorNoLocalNetworkView);
    }
  }

  private final class FullDetailsListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.Builder {
    private FullDetailsListView fullDetailsListView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setFullDetailsListView((FullDetailsListView) instance);
    }

    public void setFullDetailsListView(FullDetailsListView view) {
      this.fullDetailsListView = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(fullDetailsListView, FullDetailsListView.class);
      return new FullDetailsListViewSubcomponentImpl(fullDetailsListView);
    }
  }

  private final class FullDetailsIconListViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.Builder {
    private FullDetailsIconListView fullDetailsIconListView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setFullDetailsIconListView((FullDetailsIconListView) instance);
    }

    public void setFullDetailsIconListView(FullDetailsIconListView view) {
      this.fullDetailsIconListView = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(fullDetailsIconListView, FullDetailsIconListView.class);
      return new FullDetailsIconListViewSubcomponentImpl(fullDetailsIconListView);
    }
  }

  private final class ChangeNameViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.Builder {
    private ChangeNameView changeNameView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setChangeNameView((ChangeNameView) instance);
    }

    public void setChangeNameView(ChangeNameView view) {
      this.changeNameView = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(changeNameView, ChangeNameView.class);
      return new ChangeNameViewSubcomponentImpl(changeNameView);
    }
  }

  private final class BriviVikViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent.Builder {
    private BriviVikView briviVikView;

    @Override
    public AndroidInjector build() {
      return createSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      this.setBriviVikView((BriviVikView) instance);
    }

    public void setBriviVikView(BriviVikView view) {
      this.briviVikView = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent createSubcomponent() {
      Preconditions.checkBuilderRequirement(briviVikView, BriviVikView.class);
      return new BriviVikViewSubcomponentImpl(briviVikView);
    }
  }

  /**
   * One subcomponent per seeded loading view. The presenter is bound to that seeded view, so
   * inject should receive the same instance that was passed to seedInstance. Injecting a different
   * fragment would give it a presenter that talks to the first one.
   */
  private final class DalroRexViewSubcomponentImpl implements FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent {
    private final DalroRexView view;

    private DalroRexViewSubcomponentImpl(DalroRexView view) {
      this.view = view;
    }

    /**
     * A non-DalroRexView argument throws ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      injectDalroRexView((DalroRexView) instance);
    }

    public void injectDalroRexView(DalroRexView instance) {
      injectMembers(instance);
    }

    /**
     * Runs on every call, so each injection gets its own interactor. Both the API and the client
     * must be non-null.
     */
    private DalroRexInteractor createLoadingInteractor() {
      return DalroRexModule_ProvideDalroRexInteractorFactory.provideDalroRexInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Not cached: every call yields a new presenter and a new interactor. The presenter is wired
     * to the seeded view, not to the instance being injected.
     */
    private DalroRexPresenter presenterDalroRex() {
      return DalroRexModule_ProvideDalroRexPresenterFactory.providePresenter(view,createLoadingInteractor());
    }

    /**
     * Analytics goes in first, then the presenter, then the coordinator. If building the presenter
     * throws, the fragment is left with analytics set and no presenter or coordinator.
     */
    private DalroRexView injectMembers(DalroRexView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      DalroRexView_MembersInjector.injectPresenter(instance,presenterDalroRex());
      DalroRexView_MembersInjector.injectCoordinator(instance,Preconditions.checkNotNull(singletonComponent.dalroRexCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same view-binding rule as the loading screen: the presenter holds the seeded list view, so
   * inject the same instance that was seeded.
   */
  private final class FullDeviceListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent {
    private final FullDeviceListView view;

    private FullDeviceListViewSubcomponentImpl(FullDeviceListView view) {
      this.view = view;
    }

    @Override
    public void inject(Object instance) {
      injectFullDeviceListView((FullDeviceListView) instance);
    }

    public void injectFullDeviceListView(FullDeviceListView instance) {
      injectMembers(instance);
    }

    /**
     * The list screen gets its loading interactor through its own module's factory, not the
     * loading screen's. Changes to the loading screen's wiring therefore do not reach this one.
     */
    private DalroRexInteractor provideDalroRexInteractor() {
      return FullDeviceListModule_ProvideDalroRexInteractorFactory.proxyProvideDalroRexInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Besides analytics, presenter and coordinator, this view also receives the client directly.
     * That client is read from singletonComponent again rather than taken from the presenter.
     */
    private FullDeviceListView injectMembers(FullDeviceListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      FullDeviceListView_MembersInjector.setPresenter(instance,presenterFullDeviceList());
      FullDeviceListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDeviceListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      FullDeviceListView_MembersInjector.setClient(instance,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Arguments are positional, in the order view, loading interactor, file interactor, client.
     * The details presenters below take the client second, so each call must match its own
     * factory's order.
     */
    private FullDeviceListPresenter presenterFullDeviceList() {
      return FullDeviceListModule_ProvideFullDeviceListPresenterFactory.proxyProvideFullDeviceListPresenter(view,provideDalroRexInteractor(),FullDeviceListModule_ProvideFileInteractorFactory.proxyProvideFileInteractor(),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * The error screens only get analytics. The constructor receives the view but keeps no reference
   * to it.
   */
  private final class FullDeviceListErrorNoInternetViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent {
    private FullDeviceListErrorNoInternetViewSubcomponentImpl(FullDeviceListErrorNoInternetView view) {
    }

    /**
     * A non-FullDeviceListErrorNoInternetView argument throws ClassCastException.
     */
    @Override
    public void inject(Object view) {
      injectView((FullDeviceListErrorNoInternetView) view);
    }

    public void injectView(FullDeviceListErrorNoInternetView instance) {
      injectMembers(instance);
    }

    /**
     * Only the analytics field is injected; a null analytics throws NullPointerException.
     */
    private FullDeviceListErrorNoInternetView injectMembers(FullDeviceListErrorNoInternetView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent {
    private FullDeviceListErrorNoLocalNetworkViewSubcomponentImpl(FullDeviceListErrorNoLocalNetworkView view) {
    }

    /**
     * A non-FullDeviceListErrorNoLocalNetworkView argument throws ClassCastException.
     */
    @Override
    public void inject(Object view) {
      injectView((FullDeviceListErrorNoLocalNetworkView) view);
    }

    public void injectView(FullDeviceListErrorNoLocalNetworkView instance) {
      injectMembers(instance);
    }

    private FullDeviceListErrorNoLocalNetworkView injectMembers(
        FullDeviceListErrorNoLocalNetworkView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * The presenter holds the seeded details view, so inject the same instance that was seeded.
   */
  private final class FullDetailsListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent {
    private final FullDetailsListView view;

    private FullDetailsListViewSubcomponentImpl(FullDetailsListView view) {
      this.view = view;
    }

    @Override
    public void inject(Object fullDetailsListView) {
      injectFullDetailsListView((FullDetailsListView) fullDetailsListView);
    }

    public void injectFullDetailsListView(FullDetailsListView instance) {
      injectMembers(instance);
    }

    /**
     * Needs both the API and the client, unlike the icon-list and change-name interactors, which
     * take only the API.
     */
    private FullDetailsListInteractor provideFullDetailsListInteractor() {
      return FullDetailsListModule_ProvideFullDetailsListInteractorFactory.provideFullDetailsListInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same order as the other screens: analytics, presenter, coordinator. A failure while building
     * the presenter leaves only analytics set.
     */
    private FullDetailsListView injectMembers(FullDetailsListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsListView_MembersInjector.setPresenter(instance,presenterFullDetailsList());
      FullDetailsListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDetailsListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Argument order is view, client, interactor, file interactor.
     */
    private FullDetailsListPresenter presenterFullDetailsList() {
      return FullDetailsListModule_ProvideFullDetailsListPresenterFactory.proxyProvideFullDetailsListPresenter(view,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"),provideFullDetailsListInteractor(),FullDetailsListModule_ProvideFileInteractorFactory.provideFileInteractor());
    }
  }

  private final class FullDetailsIconListViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent {
    private final FullDetailsIconListView view;

    private FullDetailsIconListViewSubcomponentImpl(FullDetailsIconListView view) {
      this.view = view;
    }

    @Override
    public void inject(Object view) {
      injectFullDetailsIconListView((FullDetailsIconListView) view);
    }

    public void injectFullDetailsIconListView(FullDetailsIconListView instance) {
      injectMembers(instance);
    }

    /**
     * Only the API is passed here; the icon-list presenter receives the client separately.
     */
    private FullDetailsIconListInteractor provideFullDetailsIconListInteractor() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Analytics, presenter, coordinator, in that order, as in the other screens.
     */
    private FullDetailsIconListView injectMembers(FullDetailsIconListView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      FullDetailsIconListView_MembersInjector.setPresenter(instance,presenterFullDetailsIconList());
      FullDetailsIconListView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.fullDetailsIconListCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same argument order as the details-list presenter: view, client, interactor, file
     * interactor.
     */
    private FullDetailsIconListPresenter presenterFullDetailsIconList() {
      return FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory.providePresenter(view,Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"),provideFullDetailsIconListInteractor(),FullDetailsIconListModule_ProvideFileInteractorFactory.provideFileInteractor());
    }
  }

  /**
   * The presenter holds the seeded change-name view, so inject the same instance that was seeded.
   */
  private final class ChangeNameViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent {
    private final ChangeNameView view;

    private ChangeNameViewSubcomponentImpl(ChangeNameView view) {
      this.view = view;
    }

    @Override
    public void inject(Object changeNameView) {
      injectChangeNameView((ChangeNameView) changeNameView);
    }

    public void injectChangeNameView(ChangeNameView instance) {
      injectMembers(instance);
    }

    /**
     * Only the API is needed; the change-name flow is given no client at all.
     */
    private ChangeNameInteractor provideChangeNameInteractor() {
      return ChangeNameModule_ProvideChangeNameInteractorFactory.provideChangeNameInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order is view, interactor, file interactor, with no client.
     */
    private ChangeNamePresenter presenterChangeName() {
      return ChangeNameModule_ProvideChangeNamePresenterFactory.providePresenter(view,provideChangeNameInteractor(),ChangeNameModule_ProvideFileInteractorFactory.provideFileInteractor());
    }

    /**
     * ChangeNameView uses inject-style member setters where the list views use set-style ones.
     * Both run in the order analytics, presenter, coordinator.
     */
    private ChangeNameView injectMembers(ChangeNameView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      ChangeNameView_MembersInjector.injectPresenter(instance,presenterChangeName());
      ChangeNameView_MembersInjector.injectCoordinator(instance,Preconditions.checkNotNull(singletonComponent.changeNameCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BriviVikViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent {
    private final BriviVikView view;

    /**
     * Same three-step order as the other screens. The coordinator comes from singletonComponent
     * and must be non-null, or injection stops after the presenter has been set.
     */
    private BriviVikView injectMembers(BriviVikView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BriviVikView_MembersInjector.setPresenter(instance,createPresenter());
      BriviVikView_MembersInjector.setCoordinator(instance,Preconditions.checkNotNull(singletonComponent.briviVikCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
