package com.dorvovex.internetbox.ngti.internal.dagger;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxModule_ProvidesAddBoxPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxPresenter;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixModule_ProvideCalteTixPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelModule_ProvideIxteRelPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelPresenter;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestModule_ProvideConnectionTestPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestPresenter;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaModule_ProvideLorviViaPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaPresenter;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level injector. Each fragment view gets its own subcomponent, seeded with that view
 * instance. Shared objects such as analytics, coordinators, the API and settings come from
 * singletonComponent.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>
      boosterErrorServiceUnavailableViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;

  private Provider<com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.Builder> ixteRelViewBuilder;

  private Provider<com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder> connectionTestViewBuilder;

  private Provider<com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.Builder> lorviViaViewBuilder;

  private Provider<com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder> issueDetailsViewBuilder;

  private Provider<com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder> powerUpViewBuilder;

  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder> devicePlacementViewBuilder;

  /**
   * Supplies analytics, coordinators, the API and settings to every subcomponent below. Each
   * accessor result is null-checked where it is used, so a null from this component fails
   * injection with a NullPointerException.
   */
  private final SingletonComponent singletonComponent;

  private final class LorviViaViewSubcomponentImpl
      implements com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent {
    private final LorviViaView lorviViaView;

    private LorviViaViewSubcomponentImpl(
        LorviViaView lorviViaViewParam) {
      this.lorviViaView = lorviViaViewParam;
    }

    /**
     * Builds a new presenter on every call, bound to the view this subcomponent was seeded with.
     * Nothing is cached, so a second injection replaces the presenter with a fresh one.
     */
    private LorviViaPresenter getLorviViaPresenter() {
      return LorviViaModule_ProvideLorviViaPresenterFactory
          .providePresenter(lorviViaView, provideInteractor());
    }

    public void injectView(LorviViaView view) {
      injectLorviViaView(view);
    }

    /**
     * Fields are set in a fixed order: analytics through the base view injector, then presenter,
     * then coordinator. If a later step throws on a null accessor result, the earlier fields stay
     * set on the instance.
     */
    private LorviViaView injectLorviViaView(
        LorviViaView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      LorviViaView_MembersInjector.setPresenter(instance, getLorviViaPresenter());
      LorviViaView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.lorviViaCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the one required input, the view, before building. seedInstance casts its argument,
   * so an object of any other type throws ClassCastException.
   */
  private final class LorviViaViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.Builder {
    private LorviViaView lorviViaView;

    @Override
    public void seedInstance(Object arg0) {
      setView((LorviViaView) arg0);
    }

    public void setView(LorviViaView lorviViaView) {
      // Rejects null here, so the only missing-view case left for buildSubcomponent is that
      // setView was never called.
      this.lorviViaView = Preconditions.checkNotNull(lorviViaView);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException when no view was seeded. Every call returns a new
      // subcomponent tied to the most recently seeded view, because the builder is not reset.
      Preconditions.checkBuilderRequirement(lorviViaView, LorviViaView.class);
      return new LorviViaViewSubcomponentImpl(lorviViaView);
    }
  }

  /**
   * Subcomponent bound to one ConnectionTestView. Its presenter depends only on that view.
   */
  private final class ConnectionTestViewSubcomponentImpl
      implements com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent {
    private final ConnectionTestView connectionTestView;

    private ConnectionTestViewSubcomponentImpl(ConnectionTestView connectionTestViewParam) {
      this.connectionTestView = connectionTestViewParam;

    }

    private ConnectionTestPresenter getConnectionTestPresenter() {
      return ConnectionTestModule_ProvideConnectionTestPresenterFactory
          .providePresenter(connectionTestView);
    }

    public void injectView(ConnectionTestView view) {
      injectConnectionTestView(view);
    }

    /**
     * Entry point used through AndroidInjector. Passing anything other than a ConnectionTestView
     * throws ClassCastException before any field is touched.
     */
    @Override
    public void inject(Object arg0) {
      injectView((ConnectionTestView) arg0);
    }

    /**
     * Analytics goes in first, then the presenter, then the coordinator. A null coordinator from
     * singletonComponent throws after the first two fields are already set.
     */
    private ConnectionTestView injectConnectionTestView(ConnectionTestView instance) {
      com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector
          .injectAnalytics(
              instance,
              Preconditions.checkNotNull(
                  singletonComponent.analytics(),
                  "Cannot return null from a non-@Nullable component method"));
      ConnectionTestView_MembersInjector.setPresenter(instance, getConnectionTestPresenter());
      ConnectionTestView_MembersInjector.setCoordinator(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.connectionTestCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectionTestViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder {
    private ConnectionTestView connectionTestView;

    @Override
    public void seedInstance(Object arg0) {
      setView((ConnectionTestView) arg0);
    }

    public void setView(ConnectionTestView connectionTestView) {
      this.connectionTestView = Preconditions.checkNotNull(connectionTestView);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException if setView or seedInstance was never called.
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
    private final IxteRelView ixteRelView;

    private IxteRelViewSubcomponentImpl(IxteRelView ixteRelViewParam) {
      this.ixteRelView = ixteRelViewParam;
    }

    private IxteRelPresenter getIxteRelPresenter() {
      return IxteRelModule_ProvideIxteRelPresenterFactory
          .provideIxteRelPresenter(ixteRelView);
    }

    public void injectView(IxteRelView view) {
      injectIxteRelView(view);
    }

    @Override
    public void inject(Object arg0) {
      injectView((IxteRelView) arg0);
    }

    /**
     * Same order as the other views: analytics, presenter, then coordinator. A null accessor
     * result throws NullPointerException and leaves the earlier fields set.
     */
    private IxteRelView injectIxteRelView(IxteRelView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      IxteRelView_MembersInjector.injectPresenter(instance, getIxteRelPresenter());
      IxteRelView_MembersInjector.injectCoordinator(
          instance,
          Preconditions
              .checkNotNull(
                  singletonComponent.ixteRelCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class IxteRelViewSubcomponentBuilder
      extends com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.Builder {
    private IxteRelView ixteRelView;

    @Override
    public void seedInstance(Object arg0) {
      setView((IxteRelView) arg0);
    }

    public void setView(IxteRelView ixteRelView) {
      this.ixteRelView = Preconditions.checkNotNull(ixteRelView);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public com.dorvovex.internetbox.ngti.internal.dagger.FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException when the view was never seeded.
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
    private final CalteTixView calteTixView;

    private CalteTixViewSubcomponentImpl(CalteTixView calteTixViewParam) {
      this.calteTixView = calteTixViewParam;
    }

    @Override
    public void inject(Object arg0) {
      injectView((CalteTixView) arg0);
    }

    /**
     * Creates a new interactor on each call from the current API and settings objects. A null from
     * either accessor throws NullPointerException before the factory runs.
     */
    private IssuesLoadingInteractor getIssuesLoadingInteractor() {
      return CalteTixModule_ProvideIssuesLoadingInteractorFactory.provideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Settings is read from singletonComponent here and again inside getIssuesLoadingInteractor,
     * so one presenter build makes two accessor calls.
     */
    private Object getCalteTixPresenter() {
      return CalteTixModule_ProvideCalteTixPresenterFactory
          .providePresenter(calteTixView, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"), getIssuesLoadingInteractor());
    }

    public void injectView(CalteTixView view) {
      injectCalteTixView(view);
    }

    /**
     * Analytics is injected first, then the presenter with its interactor, then the coordinator. A
     * failure in any null check stops injection at that step.
     */
    private CalteTixView injectCalteTixView(CalteTixView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      CalteTixView_MembersInjector.setPresenter(instance, getCalteTixPresenter());
      CalteTixView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.calteTixCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class CalteTixViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder {
    private CalteTixView calteTixView;

    @Override
    public void seedInstance(Object arg0) {
      setView((CalteTixView) arg0);
    }

    public void setView(CalteTixView calteTixView) {
      this.calteTixView = Preconditions.checkNotNull(calteTixView);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException if no CalteTixView was seeded.
      Preconditions.checkBuilderRequirement(calteTixView, CalteTixView.class);
      return new CalteTixViewSubcomponentImpl(calteTixView);
    }
  }

  /**
   * Subcomponent bound to one AddBoxView. Its presenter is built from the view alone.
   */
  private final class AddBoxViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent {
    private final AddBoxView addBoxView;

    private AddBoxViewSubcomponentImpl(AddBoxView addBoxViewParam) {
      this.addBoxView = addBoxViewParam;
    }

    private AddBoxPresenter getAddBoxPresenter() {
      return AddBoxModule_ProvidesAddBoxPresenterFactory.providePresenter(addBoxView);
    }

    public void injectView(AddBoxView view) {
      injectAddBoxView(view);
    }

    @Override
    public void inject(Object arg0) {
      injectView((AddBoxView) arg0);
    }

    /**
     * Fields are set in the order analytics, presenter, coordinator. A null analytics or
     * coordinator from singletonComponent throws NullPointerException.
     */
    private AddBoxView injectAddBoxView(AddBoxView instance) {
      BaseView_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              singletonComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      AddBoxView_MembersInjector.setPresenter(instance, getAddBoxPresenter());
      AddBoxView_MembersInjector.setCoordinator(
          instance,
          Preconditions
              .checkNotNull(
                  singletonComponent.addBoxCoordinator(),
                  "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AddBoxViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder {
    private AddBoxView addBoxView;

    @Override
    public void seedInstance(Object arg0) {
      setView((AddBoxView) arg0);
    }

    public void setView(AddBoxView addBoxView) {
      this.addBoxView = Preconditions.checkNotNull(addBoxView);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException when the view is missing. Each call yields a new subcomponent
      // instance.
      Preconditions.checkBuilderRequirement(addBoxView, AddBoxView.class);
      return new AddBoxViewSubcomponentImpl(addBoxView);
    }
  }

  /**
   * Builder for the activity component. The singleton component is its only and mandatory input.
   */
  public static final class Builder {
    private SingletonComponent component;

    /**
     * The private constructor means builders can only be created from inside this class.
     */
    private Builder() {}

    public Builder setComponent(SingletonComponent component) {
      // A null argument throws NullPointerException immediately instead of failing later at build
      // time.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ActivityComponent build() {
      // Throws IllegalStateException if setComponent was never called. Every build call creates a
      // separate component around the same singleton component.
      Preconditions.checkBuilderRequirement(component, SingletonComponent.class);
      return new DaggerActivityComponent(component);
    }
  }
}
