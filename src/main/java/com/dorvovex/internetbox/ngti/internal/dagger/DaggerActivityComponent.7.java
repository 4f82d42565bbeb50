package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpModule_ProvideBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level injector that builds one subcomponent per fragment type. Every subcomponent reads
 * shared bindings, such as analytics and the booster wizard coordinator, through
 * singletonComponent rather than holding copies of its own.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Parent component that every nested subcomponent reads from. Its accessors are called again on
   * each injection, so nothing taken from it is cached in this class.
   */
  private final SingletonComponent singletonComponent;

  private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>
      addBoxViewBuilderProvider;

  private Provider<
          FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView
              .BoosterErrorServiceUnavailableViewSubcomponent.Builder>
      boosterErrorServiceUnavailableViewBuilderProvider;

  private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>
      boosterHelpViewBuilderProvider;

  /**
   * Collects the BoosterHelpView that the subcomponent needs. The remaining builders below follow
   * the same seed, check and build steps for their own view type.
   */
  private final class BoosterHelpViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder {
    private BoosterHelpView view;

    /**
     * Same as buildSubcomponent(), but typed as AndroidInjector so the framework can use it
     * without knowing the view class.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((BoosterHelpView) instance);
    }

    /**
     * A null view is rejected right away with NullPointerException, so a builder can never hold a
     * null view. Calling this again replaces the earlier view.
     */
    public void setView(final BoosterHelpView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Throws IllegalStateException if no view was seeded. Each call returns a new subcomponent, so
     * two builds from one builder share the same view instance.
     */
    public FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, BoosterHelpView.class);
      return new BoosterHelpViewSubcomponentImpl(view);
    }
  }

  private final class BoosterErrorNotSupportedViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent.Builder {
    private BoosterErrorNotSupportedView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((BoosterErrorNotSupportedView) instance);
    }

    public void setView(final BoosterErrorNotSupportedView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
            .BoosterErrorNotSupportedViewSubcomponent
        buildSubcomponent() {
      // Fails if setView or seedInstance was never called, in the same way as the BoosterHelpView
      // builder.
      Preconditions.checkBuilderRequirement(view, BoosterErrorNotSupportedView.class);
      return new BoosterErrorNotSupportedViewSubcomponentImpl(view);
    }
  }

  private final class BoosterPreparationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterPreparationView
          .BoosterPreparationViewSubcomponent.Builder {
    private BoosterPreparationView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((BoosterPreparationView) instance);
    }

    public void setView(final BoosterPreparationView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_BoosterPreparationView
            .BoosterPreparationViewSubcomponent
        buildSubcomponent() {
      // The seeded view is required here even though the subcomponent built from it ignores it.
      Preconditions.checkBuilderRequirement(view, BoosterPreparationView.class);
      return new BoosterPreparationViewSubcomponentImpl(view);
    }
  }

  private final class BoosterReceptionCheckViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_BoosterReceptionCheckView
          .BoosterReceptionCheckViewSubcomponent.Builder {
    private BoosterReceptionCheckView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((BoosterReceptionCheckView) instance);
    }

    public void setView(final BoosterReceptionCheckView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_BoosterReceptionCheckView
            .BoosterReceptionCheckViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, BoosterReceptionCheckView.class);
      return new BoosterReceptionCheckViewSubcomponentImpl(view);
    }
  }

  private final class DialogViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.Builder {
    private DialogView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogView) instance);
    }

    public void setView(final DialogView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogView.class);
      return new DialogViewSubcomponentImpl(view);
    }
  }

  private final class DialogPictureViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
          .Builder {
    private DialogPictureView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogPictureView) instance);
    }

    public void setView(final DialogPictureView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogPictureView.class);
      return new DialogPictureViewSubcomponentImpl(view);
    }
  }

  private final class DialogConfirmationViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogConfirmationView
          .DialogConfirmationViewSubcomponent.Builder {
    private DialogConfirmationView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogConfirmationView) instance);
    }

    public void setView(final DialogConfirmationView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogConfirmationView.class);
      return new DialogConfirmationViewSubcomponentImpl(view);
    }
  }

  private final class DialogInputViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent
          .Builder {
    private DialogInputView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogInputView) instance);
    }

    public void setView(final DialogInputView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogInputView.class);
      return new DialogInputViewSubcomponentImpl(view);
    }
  }

  private final class DialogGroupingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
          .Builder {
    private DialogGroupingView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogGroupingView) instance);
    }

    public void setView(final DialogGroupingView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogGroupingView.class);
      return new DialogGroupingViewSubcomponentImpl(view);
    }
  }

  private final class DialogBriviVikViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
          .Builder {
    private DialogBriviVikView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogBriviVikView) instance);
    }

    public void setView(final DialogBriviVikView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogBriviVikView.class);
      return new DialogBriviVikViewSubcomponentImpl(view);
    }
  }

  private final class DialogLoadingViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
          .Builder {
    private DialogLoadingView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogLoadingView) instance);
    }

    public void setView(final DialogLoadingView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogLoadingView.class);
      return new DialogLoadingViewSubcomponentImpl(view);
    }
  }

  private final class DialogProgressViewSubcomponentBuilder
      extends FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
          .Builder {
    private DialogProgressView view;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(final Object instance) {
      setView((DialogProgressView) instance);
    }

    public void setView(final DialogProgressView view) {
      this.view = Preconditions.checkNotNull(view);
    }

    public FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent
        buildSubcomponent() {
      Preconditions.checkBuilderRequirement(view, DialogProgressView.class);
      return new DialogProgressViewSubcomponentImpl(view);
    }
  }

  /**
   * Injects one BoosterHelpView. It keeps the seeded view because the presenter factory needs it.
   */
  private final class BoosterHelpViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent {
    private final BoosterHelpView boosterHelpView;

    private BoosterHelpViewSubcomponentImpl(final BoosterHelpView boosterHelpViewParam) {
      this.boosterHelpView = boosterHelpViewParam;
    }

    @Override
    public void inject(final Object view) {
      injectView((BoosterHelpView) view);
    }

    /**
     * Runs on every injection, and nothing is stored here. The presenter is tied to the seeded
     * view, not to the instance passed to inject(). If those two differ, the presenter points at
     * the seeded one.
     */
    private BoosterHelpPresenter createPresenter() {
      return BoosterHelpModule_ProvideBoosterErrorPresenterFactory.provideBoosterHelpPresenter(
          boosterHelpView);
    }

    public void injectView(final BoosterHelpView view) {
      injectMembers(view);
    }

    /**
     * Base-class members are set before the view's own members. If analytics() returns null, this
     * throws before the presenter or coordinator are set, which leaves the view only partly
     * injected.
     */
    private BoosterHelpView injectMembers(final BoosterHelpView view) {
      // The component method is declared non-null. A null here is turned into a
      // NullPointerException with this message rather than being stored in the view.
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterHelpView_MembersInjector.setPresenter(view, createPresenter());
      // The coordinator is fetched fresh from the parent on each injection. Whether repeated calls
      // return one shared instance depends on the parent's binding.
      BoosterHelpView_MembersInjector.setWizardCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Injects the "not supported" error view. The presenter is built from the seeded view through
   * the not-supported factory method.
   */
  private final class BoosterErrorNotSupportedViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView
          .BoosterErrorNotSupportedViewSubcomponent {
    private final BoosterErrorNotSupportedView boosterErrorNotSupportedView;

    private BoosterErrorNotSupportedViewSubcomponentImpl(
        final BoosterErrorNotSupportedView boosterErrorNotSupportedViewParam) {
      this.boosterErrorNotSupportedView = boosterErrorNotSupportedViewParam;
    }

    @Override
    public void inject(final Object view) {
      injectView((BoosterErrorNotSupportedView) view);
    }

    /**
     * Uses the not-supported variant. The no-internet subcomponent below uses the same
     * BoosterErrorPresenter type but a different factory method, so the two views get differently
     * configured presenters.
     */
    private BoosterErrorPresenter createPresenter() {
      return BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory
          .provideNotSupportedPresenter(boosterErrorNotSupportedView);
    }

    public void injectView(final BoosterErrorNotSupportedView view) {
      injectMembers(view);
    }

    /**
     * Analytics first, then the presenter. Unlike the help view, this view gets no wizard
     * coordinator.
     */
    private BoosterErrorNotSupportedView injectMembers(
        final BoosterErrorNotSupportedView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNotSupportedView_MembersInjector.injectPresenter(view, createPresenter());
      return view;
    }
  }

  /**
   * Same shape as the not-supported subcomponent, but it calls the no-internet factory method.
   */
  private final class BoosterErrorNoInternetViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterErrorNoInternetView
          .BoosterErrorNoInternetViewSubcomponent {
    private final BoosterErrorNoInternetView boosterErrorNoInternetView;

    private BoosterErrorNoInternetViewSubcomponentImpl(
        final BoosterErrorNoInternetView boosterErrorNoInternetViewParam) {
      this.boosterErrorNoInternetView = boosterErrorNoInternetViewParam;
    }

    @Override
    public void inject(final Object view) {
      injectView((BoosterErrorNoInternetView) view);
    }

    /**
     * Bound to the seeded boosterErrorNoInternetView, not to the argument of inject().
     */
    private BoosterErrorPresenter createPresenter() {
      return BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory
          .provideNoInternetPresenter(boosterErrorNoInternetView);
    }

    public void injectView(final BoosterErrorNoInternetView view) {
      injectMembers(view);
    }

    private BoosterErrorNoInternetView injectMembers(final BoosterErrorNoInternetView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BoosterErrorNoInternetView_MembersInjector.injectPresenter(view, createPresenter());
      return view;
    }
  }

  /**
   * The constructor drops the seeded view, because nothing in this subcomponent depends on it. The
   * presenter factory takes no view argument.
   */
  private final class BoosterPreparationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterPreparationView
          .BoosterPreparationViewSubcomponent {
    private BoosterPreparationViewSubcomponentImpl(
        final BoosterPreparationView boosterPreparationViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((BoosterPreparationView) view);
    }

    public void injectView(final BoosterPreparationView view) {
      injectMembers(view);
    }

    /**
     * Order is analytics, then coordinator, then presenter, all on the base-class fields of the
     * wizard view.
     */
    private BoosterPreparationView injectMembers(final BoosterPreparationView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.setCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      // A presenter is requested from the factory on each injection, and no instance is kept by
      // this subcomponent.
      BaseBoosterWizardView_MembersInjector.setPresenter(
          view, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
      return view;
    }
  }

  /**
   * Same wizard setup as the preparation view, plus a coordinator field declared on the reception
   * check view itself.
   */
  private final class BoosterReceptionCheckViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_BoosterReceptionCheckView
          .BoosterReceptionCheckViewSubcomponent {
    private BoosterReceptionCheckViewSubcomponentImpl(
        final BoosterReceptionCheckView boosterReceptionCheckViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((BoosterReceptionCheckView) view);
    }

    public void injectView(final BoosterReceptionCheckView view) {
      injectMembers(view);
    }

    /**
     * Base-class members (analytics, coordinator, presenter) are injected before this class's own
     * coordinator field.
     */
    private BoosterReceptionCheckView injectMembers(final BoosterReceptionCheckView view) {
      BaseView_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.setCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      BaseBoosterWizardView_MembersInjector.setPresenter(
          view, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
      // This is a second coordinator field, separate from the base-class one set above. Both are
      // filled by separate calls to boosterWizardCoordinator(). They only refer to the same object
      // if the parent always returns one instance.
      BoosterReceptionCheckView_MembersInjector.injectCoordinator(
          view,
          Preconditions.checkNotNull(
              singletonComponent.boosterWizardCoordinator(),
              "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * The dialog subcomponents that follow inject only analytics, through the dialog fragment base
   * class. The seeded view is accepted but not kept.
   */
  private final class DialogViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent {
    private DialogViewSubcomponentImpl(final DialogView dialogViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogView) view);
    }

    public void injectView(final DialogView view) {
      injectMembers(view);
    }

    /**
     * The only dependency is analytics. If it is null, this throws NullPointerException and the
     * dialog is left without analytics.
     */
    private DialogView injectMembers(final DialogView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Same as DialogViewSubcomponentImpl, but for DialogPictureView. Only analytics is injected.
   */
  private final class DialogPictureViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent {
    private DialogPictureViewSubcomponentImpl(final DialogPictureView dialogPictureViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogPictureView) view);
    }

    public void injectView(final DialogPictureView view) {
      injectMembers(view);
    }

    private DialogPictureView injectMembers(final DialogPictureView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  private final class DialogConfirmationViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogConfirmationView
          .DialogConfirmationViewSubcomponent {
    private DialogConfirmationViewSubcomponentImpl(
        final DialogConfirmationView dialogConfirmationViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogConfirmationView) view);
    }

    public void injectView(final DialogConfirmationView view) {
      injectMembers(view);
    }

    private DialogConfirmationView injectMembers(final DialogConfirmationView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  private final class DialogInputViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent {
    /**
     * The seeded DialogInputView is not stored. Only the instance passed to inject() is touched.
     */
    private DialogInputViewSubcomponentImpl(final DialogInputView dialogInputViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogInputView) view);
    }

    public void injectView(final DialogInputView view) {
      injectMembers(view);
    }

    private DialogInputView injectMembers(final DialogInputView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  private final class DialogGroupingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent {
    private DialogGroupingViewSubcomponentImpl(final DialogGroupingView dialogGroupingViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogGroupingView) view);
    }

    public void injectView(final DialogGroupingView view) {
      injectMembers(view);
    }

    private DialogGroupingView injectMembers(final DialogGroupingView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Same single analytics injection. The cast in inject() is the only type check.
   */
  private final class DialogBriviVikViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent {
    private DialogBriviVikViewSubcomponentImpl(final DialogBriviVikView dialogBriviVikViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogBriviVikView) view);
    }

    public void injectView(final DialogBriviVikView view) {
      injectMembers(view);
    }

    private DialogBriviVikView injectMembers(final DialogBriviVikView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  private final class DialogLoadingViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent {
    private DialogLoadingViewSubcomponentImpl(final DialogLoadingView dialogLoadingViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogLoadingView) view);
    }

    public void injectView(final DialogLoadingView view) {
      injectMembers(view);
    }

    private DialogLoadingView injectMembers(final DialogLoadingView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }

  /**
   * Same as the other dialog subcomponents. Adding a dependency to DialogProgressView requires a
   * matching step in injectMembers, or the field stays unset.
   */
  private final class DialogProgressViewSubcomponentImpl
      implements FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent {
    private DialogProgressViewSubcomponentImpl(final DialogProgressView dialogProgressViewParam) {}

    @Override
    public void inject(final Object view) {
      injectView((DialogProgressView) view);
    }

    public void injectView(final DialogProgressView view) {
      injectMembers(view);
    }

    private DialogProgressView injectMembers(final DialogProgressView view) {
      BaseDialogFragment_MembersInjector.injectAnalytics(
          view,
          Preconditions.checkNotNull(
              singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return view;
    }
  }
}
