package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaModule_ProvidesLorviViaInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoModule_ProvidesPrileNoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoPresenter;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssueDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule_ProvideIssuesLoadingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingInteractor;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule_ProvidePairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixModule_ProvideSyviLixPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixPresenter;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelModule_ProvideSysaVelFactory;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelPresenter;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpModule_ProvidePowerUpPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component that gives each fragment view its own subcomponent. Values from
 * singletonComponent are fetched again on every call and never cached in this class.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Source of all app-wide dependencies. Each accessor result is null-checked at the call site, so
   * a null fails at injection instead of landing in a view field.
   */
  private final SingletonComponent singletonComponent;
  /**
   * One builder provider per fragment type, typed by the subcomponent builder it yields.
   */
  private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder> calteTixViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder> powerUpLedInfoViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder> pairingViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.Builder> syviLixViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.Builder> sysaVelViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.Builder> prileNoViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.Builder> veldeLorViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.Builder> extendingInformationViewBuilder;
  private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder> devicePlacementViewBuilder;

  /**
   * Builder driven by the Android injector: seedInstance receives the fragment, then build()
   * validates it and creates the subcomponent. Every view builder below has the same shape.
   */
  private final class VeldeLorViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.Builder {
    private VeldeLorView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      // Any object that is not an VeldeLorView fails here with ClassCastException.
      setView((VeldeLorView) o);
    }

    public void setView(VeldeLorView view) {
      // Null is rejected with NullPointerException when seeded, so build() never receives an
      // explicit null.
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent buildSubcomponent() {
      // Throws IllegalStateException when the view was never seeded, before any subcomponent is
      // created.
      Preconditions.checkBuilderRequirement(view, VeldeLorView.class);
      return new VeldeLorViewSubcomponentImpl(view);
    }
  }

  private final class VeldeLorViewSubcomponentImpl implements FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent {
    private final VeldeLorView view;

    /**
     * The BaseView member (analytics) goes in first, then the view's own presenter and
     * coordinator. Every injector in this class uses that order.
     */
    private VeldeLorView injectVeldeLorView(VeldeLorView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      VeldeLorView_MembersInjector.injectPresenter(instance, createPresenter());
      VeldeLorView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.veldeLorCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PrileNoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.Builder {
    private PrileNoView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((PrileNoView) o);
    }

    public void setView(PrileNoView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, PrileNoView.class);
      return new PrileNoViewSubcomponentImpl(view);
    }
  }

  private final class PrileNoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent {
    private final PrileNoView view;

    /**
     * Keeps the seeded view so the presenter factory can be given it.
     */
    private PrileNoViewSubcomponentImpl(PrileNoView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      // A different type fails with ClassCastException.
      injectView((PrileNoView) o);
    }

    /**
     * Runs on every injection. The subcomponent holds no presenter of its own, so injecting the
     * same view twice calls the factory twice.
     */
    private PrileNoPresenter providePresenter() {
      return PrileNoModule_ProvidesPrileNoPresenterFactory.providePresenter(view);
    }

    /**
     * Members go into the instance passed here. providePresenter still passes the factory the
     * seeded view field, so both are expected to be the same fragment.
     */
    public void injectView(PrileNoView view) {
      injectPrileNoView(view);
    }

    private PrileNoView injectPrileNoView(PrileNoView instance) {
      // This message is what the NullPointerException carries if the singleton component returns
      // null. The same applies to every such check in this class.
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      PrileNoView_MembersInjector.injectPresenter(instance, providePresenter());
      PrileNoView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.prileNoCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class SysaVelViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.Builder {
    private SysaVelView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((SysaVelView) o);
    }

    public void setView(SysaVelView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, SysaVelView.class);
      return new SysaVelViewSubcomponentImpl(view);
    }
  }

  private final class SysaVelViewSubcomponentImpl implements FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent {
    private final SysaVelView view;

    private SysaVelViewSubcomponentImpl(SysaVelView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((SysaVelView) o);
    }

    private SysaVelPresenter providePresenter() {
      // The view comes from the seed and the settings come from the singleton component.
      return SysaVelModule_ProvideSysaVelFactory.provideSysaVelPresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectView(SysaVelView view) {
      injectSysaVelView(view);
    }

    private SysaVelView injectSysaVelView(SysaVelView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      SysaVelView_MembersInjector.injectPresenter(instance, providePresenter());
      SysaVelView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.sysaVelCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class SyviLixViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.Builder {
    private SyviLixView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((SyviLixView) o);
    }

    public void setView(SyviLixView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, SyviLixView.class);
      return new SyviLixViewSubcomponentImpl(view);
    }
  }

  private final class SyviLixViewSubcomponentImpl implements FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent {
    private final SyviLixView view;

    private SyviLixViewSubcomponentImpl(SyviLixView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((SyviLixView) o);
    }

    private SyviLixPresenter providePresenter() {
      // Presenter built from the seeded view and nhClient.
      return SyviLixModule_ProvideSyviLixPresenterFactory.provideSyviLixPresenter(view, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectView(SyviLixView view) {
      injectSyviLixView(view);
    }

    /**
     * This view receives only analytics and a presenter; no coordinator is injected.
     */
    private SyviLixView injectSyviLixView(SyviLixView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      SyviLixView_MembersInjector.injectPresenter(instance, providePresenter());
      return instance;
    }
  }

  private final class PairingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder {
    private PairingView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((PairingView) o);
    }

    public void setView(PairingView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, PairingView.class);
      return new PairingViewSubcomponentImpl(view);
    }
  }

  private final class PairingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent {
    private final PairingView view;

    private PairingViewSubcomponentImpl(PairingView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((PairingView) o);
    }

    private PairingInteractor provideInteractor() {
      // Pairing uses internetBoxApiWithTimeout30, while the issue details and connection-test
      // interactors use internetBoxApi.
      return PairingModule_ProvidePairingInteractorFactory.provide(Preconditions.checkNotNull(singletonComponent.internetBoxApiWithTimeout30(), "Cannot return null from a non-@Nullable component method"));
    }

    private PairingPresenter providePresenter() {
      // Argument order is view, nhClient, settings, interactor. The interactor is built fresh for
      // each presenter.
      return PairingModule_ProvidePairingPresenterFactory.provide(view, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"), provideInteractor());
    }

    public void injectView(PairingView view) {
      injectPairingView(view);
    }

    private PairingView injectPairingView(PairingView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      PairingView_MembersInjector.injectPresenter(instance, providePresenter());
      PairingView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.pairingCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PowerUpLedInfoViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder {
    private PowerUpLedInfoView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((PowerUpLedInfoView) o);
    }

    public void setView(PowerUpLedInfoView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, PowerUpLedInfoView.class);
      return new PowerUpLedInfoViewSubcomponentImpl(view);
    }
  }

  private final class PowerUpLedInfoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent {
    private final PowerUpLedInfoView view;

    private PowerUpLedInfoViewSubcomponentImpl(PowerUpLedInfoView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((PowerUpLedInfoView) o);
    }

    private PowerUpLedInfoPresenter providePresenter() {
      return PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory.providePresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectView(PowerUpLedInfoView view) {
      injectPowerUpLedInfoView(view);
    }

    private PowerUpLedInfoView injectPowerUpLedInfoView(PowerUpLedInfoView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      // This view's injector is called through setPresenter/setCoordinator instead of the inject*
      // methods used elsewhere.
      PowerUpLedInfoView_MembersInjector.setPresenter(instance, providePresenter());
      PowerUpLedInfoView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.powerUpLedInfoCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Unlike the other views, this subcomponent is nested in
   * FragmentSubComponentBuilderModule_PowerUpModule rather than a holder named after the view.
   */
  private final class PowerUpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder {
    private PowerUpView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((PowerUpView) o);
    }

    public void setView(PowerUpView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, PowerUpView.class);
      return new PowerUpViewSubcomponentImpl(view);
    }
  }

  private final class PowerUpViewSubcomponentImpl implements FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent {
    private final PowerUpView view;

    private PowerUpViewSubcomponentImpl(PowerUpView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((PowerUpView) o);
    }

    private PowerUpPresenter providePresenter() {
      return PowerUpModule_ProvidePowerUpPresenterFactory.providePowerUpPresenter(view, Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectView(PowerUpView view) {
      injectPowerUpView(view);
    }

    private PowerUpView injectPowerUpView(PowerUpView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      PowerUpView_MembersInjector.injectPresenter(instance, providePresenter());
      PowerUpView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.powerUpCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class IssueDetailsViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.Builder {
    private IssueDetailsView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setView((IssueDetailsView) o);
    }

    public void setView(IssueDetailsView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, IssueDetailsView.class);
      return new IssueDetailsViewSubcomponentImpl(view);
    }
  }

  private final class IssueDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent {
    private final IssueDetailsView view;

    private IssueDetailsViewSubcomponentImpl(IssueDetailsView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((IssueDetailsView) o);
    }

    private IssueDetailsInteractor provideInteractor() {
      // This call and provideIssuesLoadingInteractor each call internetBoxApi() on their own.
      // Whether both get one instance depends on the singleton component's binding.
      return IssueDetailsModule_ProvideIssueDetailsInteractorFactory.provideIssueDetailsInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssuesLoadingInteractor provideIssuesLoadingInteractor() {
      return IssueDetailsModule_ProvideIssuesLoadingInteractorFactory.provideIssuesLoadingInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.settings(), "Cannot return null from a non-@Nullable component method"));
    }

    private IssueDetailsPresenter providePresenter() {
      // The view is the last argument here, while the other presenter factories take it first.
      return IssueDetailsModule_ProvideIssueDetailsPresenterFactory.provideIssueDetailsPresenter(provideInteractor(), provideIssuesLoadingInteractor(), view);
    }

    public void injectView(IssueDetailsView view) {
      injectIssueDetailsView(view);
    }

    private IssueDetailsView injectIssueDetailsView(IssueDetailsView instance) {
      BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsView_MembersInjector.setPresenter(instance, providePresenter());
      IssueDetailsView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.issueDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for LorviViaView, holding the view it was created with.
   */
  private final class LorviViaViewSubcomponentImpl implements FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent {
    private final LorviViaView view;

    private LorviViaViewSubcomponentImpl(LorviViaView view) {
      this.view = view;
    }

    @Override
    public void inject(Object o) {
      injectView((LorviViaView) o);
    }

    private Object provideInteractor() {
      // Interactor built from networkUtils and internetBoxApi, with both null-checked before use.
      return LorviViaModule_ProvidesLorviViaInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
    }
  }
}
