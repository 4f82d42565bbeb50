package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger-generated wiring of the booster fragment subcomponents, their builders and the
// members injection they perform.
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Providers of per-fragment subcomponent builders. A builder keeps one seeded view and never
     * clears it after build, so a second build reuses the same view.
     */
    private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>
            boosterErrorServiceUnavailableViewBuilder;

    private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder>
            boosterErrorNoInternetViewBuilder;

    private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>
            boosterHelpViewBuilder;

    private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>
            addBoxViewBuilder;

    private Provider<FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder>
            devicePlacementViewBuilder;

    /**
     * Source of every app-wide dependency injected below. Each injection calls its accessors
     * again, so whether two views share an object depends on how that component provides it.
     */
    private final SingletonComponent singletonComponent;

    /**
     * Builder for the full device loading subcomponent. createSubcomponent throws
     * IllegalStateException, naming DalroRexView, until a view has been set.
     */
    private final class DalroRexViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.Builder {
        private DalroRexView view;

        public FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, DalroRexView.class);
            return new DalroRexViewSubcomponentImpl(view);
        }
    }

    /**
     * The direct connection view is the only wizard step here that gets a wizard presenter. It
     * receives analytics, coordinator and presenter in that order.
     */
    private final class BoosterDirectConnectionViewSubcomponentImpl implements
            FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent {
        private BoosterDirectConnectionViewSubcomponentImpl(BoosterDirectConnectionView view) {
        }

        @Override
        public void inject(BoosterDirectConnectionView view) {
            injectView(view);
        }

        /**
         * inject and injectView both end here. The instance is changed in place, and the value
         * returned by injectMembers is discarded.
         */
        public void injectView(BoosterDirectConnectionView view) {
            injectMembers(view);
        }

        private BoosterDirectConnectionView injectMembers(BoosterDirectConnectionView instance) {
            // BaseView's analytics member is set first, before the members of the more specific
            // view types. A null from any singleton accessor fails this injection with a
            // NullPointerException carrying the message below, instead of leaving the member null.
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // setCoordinator is the naming Dagger uses for an injected method. The wizard base
            // type therefore receives the coordinator through a setter, not a field.
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The presenter factory takes no arguments, so this presenter depends on neither the
            // view nor the singleton component. It is requested again on every injection.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }
    }

    private final class BoosterDirectConnectionViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.Builder {
        private BoosterDirectConnectionView view;

        /**
         * build returns the subcomponent typed as AndroidInjector. Calling it twice gives two
         * subcomponents over the same stored view.
         */
        @Override
        public AndroidInjector<BoosterDirectConnectionView> build() {
            return createSubcomponent();
        }

        /**
         * AndroidInjector.Builder.create(instance) calls this before build. Seeding a second time
         * replaces the stored view.
         */
        @Override
        public void seedInstance(BoosterDirectConnectionView view) {
            setView(view);
        }

        public void setView(BoosterDirectConnectionView view) {
            // Null is rejected here, at seeding time, so the NullPointerException points at the
            // caller rather than at build.
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent createSubcomponent() {
            // Throws IllegalStateException naming the view class if nothing was seeded, so build
            // without a prior seedInstance fails here.
            Preconditions.checkBuilderRequirement(view, BoosterDirectConnectionView.class);
            return new BoosterDirectConnectionViewSubcomponentImpl(view);
        }
    }

    /**
     * Offline tips receive analytics and coordinator but no presenter. The coordinator setter
     * belongs to this view's own injector, not to the wizard base.
     */
    private final class BoosterOfflineTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent {
        private BoosterOfflineTipsViewSubcomponentImpl(BoosterOfflineTipsView view) {
        }

        @Override
        public void inject(BoosterOfflineTipsView view) {
            injectView(view);
        }

        public void injectView(BoosterOfflineTipsView view) {
            injectMembers(view);
        }

        private BoosterOfflineTipsView injectMembers(BoosterOfflineTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BoosterOfflineTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterOfflineTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.Builder {
        private BoosterOfflineTipsView view;

        @Override
        public AndroidInjector<BoosterOfflineTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterOfflineTipsView view) {
            setView(view);
        }

        public void setView(BoosterOfflineTipsView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterOfflineTipsView.class);
            return new BoosterOfflineTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * Link connection tips follow the same pattern as offline tips: analytics, then coordinator
     * through the view's own setter, with no presenter.
     */
    private final class BoosterLinkConnectionTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent {
        private BoosterLinkConnectionTipsViewSubcomponentImpl(BoosterLinkConnectionTipsView view) {
        }

        @Override
        public void inject(BoosterLinkConnectionTipsView view) {
            injectView(view);
        }

        public void injectView(BoosterLinkConnectionTipsView view) {
            injectMembers(view);
        }

        private BoosterLinkConnectionTipsView injectMembers(BoosterLinkConnectionTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BoosterLinkConnectionTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterLinkConnectionTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.Builder {
        private BoosterLinkConnectionTipsView view;

        @Override
        public AndroidInjector<BoosterLinkConnectionTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterLinkConnectionTipsView view) {
            setView(view);
        }

        public void setView(BoosterLinkConnectionTipsView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterLinkConnectionTipsView.class);
            return new BoosterLinkConnectionTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * Mobile connection tips also get only analytics and a coordinator through their own setter.
     */
    private final class BoosterMobileConnectionTipsViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent {
        private BoosterMobileConnectionTipsViewSubcomponentImpl(
                BoosterMobileConnectionTipsView view) {
        }

        @Override
        public void inject(BoosterMobileConnectionTipsView view) {
            injectView(view);
        }

        public void injectView(BoosterMobileConnectionTipsView view) {
            injectMembers(view);
        }

        private BoosterMobileConnectionTipsView injectMembers(
                BoosterMobileConnectionTipsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BoosterMobileConnectionTipsView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterMobileConnectionTipsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.Builder {
        private BoosterMobileConnectionTipsView view;

        @Override
        public AndroidInjector<BoosterMobileConnectionTipsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterMobileConnectionTipsView view) {
            setView(view);
        }

        public void setView(BoosterMobileConnectionTipsView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterMobileConnectionTipsView.class);
            return new BoosterMobileConnectionTipsViewSubcomponentImpl(view);
        }
    }

    /**
     * The details LED view is injected through BoosterLedBehaviourView's injector, so it must stay
     * assignable to that type. A change to the settings setter there affects both LED views.
     */
    private final class BoosterDetailsLedBehaviourViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent {
        private BoosterDetailsLedBehaviourViewSubcomponentImpl(
                BoosterDetailsLedBehaviourView view) {
        }

        @Override
        public void inject(BoosterDetailsLedBehaviourView view) {
            injectView(view);
        }

        public void injectView(BoosterDetailsLedBehaviourView view) {
            injectMembers(view);
        }

        private BoosterDetailsLedBehaviourView injectMembers(BoosterDetailsLedBehaviourView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // Settings rather than the wizard coordinator. Neither LED view receives a coordinator
            // or presenter.
            BoosterLedBehaviourView_MembersInjector.setSettings(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterDetailsLedBehaviourViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.Builder {
        private BoosterDetailsLedBehaviourView view;

        @Override
        public AndroidInjector<BoosterDetailsLedBehaviourView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterDetailsLedBehaviourView view) {
            setView(view);
        }

        public void setView(BoosterDetailsLedBehaviourView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterDetailsLedBehaviourView.class);
            return new BoosterDetailsLedBehaviourViewSubcomponentImpl(view);
        }
    }

    /**
     * The plain LED view gets the same two members as the details LED view, analytics and
     * settings.
     */
    private final class BoosterLedBehaviourViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent {
        private BoosterLedBehaviourViewSubcomponentImpl(BoosterLedBehaviourView view) {
        }

        @Override
        public void inject(BoosterLedBehaviourView view) {
            injectView(view);
        }

        public void injectView(BoosterLedBehaviourView view) {
            injectMembers(view);
        }

        private BoosterLedBehaviourView injectMembers(BoosterLedBehaviourView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BoosterLedBehaviourView_MembersInjector.setSettings(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterLedBehaviourViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.Builder {
        private BoosterLedBehaviourView view;

        @Override
        public AndroidInjector<BoosterLedBehaviourView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterLedBehaviourView view) {
            setView(view);
        }

        public void setView(BoosterLedBehaviourView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterLedBehaviourView.class);
            return new BoosterLedBehaviourViewSubcomponentImpl(view);
        }
    }

    /**
     * The module entry is named BoosterPortSecurityView while the view type is
     * BoosterSecurityMechanismView. A rename has to follow both names.
     */
    private final class BoosterSecurityMechanismViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent {
        private BoosterSecurityMechanismViewSubcomponentImpl(
                BoosterSecurityMechanismView view) {
        }

        @Override
        public void inject(BoosterSecurityMechanismView view) {
            injectView(view);
        }

        public void injectView(BoosterSecurityMechanismView view) {
            injectMembers(view);
        }

        /**
         * Only analytics is injected. Any other member this view needs must come from outside this
         * component.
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

    private final class BoosterSecurityMechanismViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.Builder {
        private BoosterSecurityMechanismView view;

        @Override
        public AndroidInjector<BoosterSecurityMechanismView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSecurityMechanismView view) {
            setView(view);
        }

        public void setView(BoosterSecurityMechanismView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterSecurityMechanismView.class);
            return new BoosterSecurityMechanismViewSubcomponentImpl(view);
        }
    }

    /**
     * Ports view: analytics only, no coordinator or presenter.
     */
    private final class BoosterPortsViewSubcomponentImpl implements
            FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent {
        private BoosterPortsViewSubcomponentImpl(BoosterPortsView view) {
        }

        @Override
        public void inject(BoosterPortsView view) {
            injectView(view);
        }

        public void injectView(BoosterPortsView view) {
            injectMembers(view);
        }

        private BoosterPortsView injectMembers(BoosterPortsView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterPortsViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.Builder {
        private BoosterPortsView view;

        @Override
        public AndroidInjector<BoosterPortsView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterPortsView view) {
            setView(view);
        }

        public void setView(BoosterPortsView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterPortsView.class);
            return new BoosterPortsViewSubcomponentImpl(view);
        }
    }

    /**
     * Repositioning view: analytics, then coordinator.
     */
    private final class BoosterRepositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent {
        private BoosterRepositioningViewSubcomponentImpl(BoosterRepositioningView view) {
        }

        @Override
        public void inject(BoosterRepositioningView view) {
            injectView(view);
        }

        public void injectView(BoosterRepositioningView view) {
            injectMembers(view);
        }

        private BoosterRepositioningView injectMembers(BoosterRepositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // injectCoordinator is Dagger's naming for field injection. Here the coordinator lands
            // in a field of the repositioning view, whereas the other views receive it through an
            // injected setCoordinator method.
            BoosterRepositioningView_MembersInjector.injectCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterRepositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.Builder {
        private BoosterRepositioningView view;

        @Override
        public AndroidInjector<BoosterRepositioningView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterRepositioningView view) {
            setView(view);
        }

        public void setView(BoosterRepositioningView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterRepositioningView.class);
            return new BoosterRepositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * Security information view: analytics only, like the ports and security mechanism views.
     */
    private final class BoosterSecurityInformationViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent {
        private BoosterSecurityInformationViewSubcomponentImpl(
                BoosterSecurityInformationView view) {
        }

        @Override
        public void inject(BoosterSecurityInformationView view) {
            injectView(view);
        }

        public void injectView(BoosterSecurityInformationView view) {
            injectMembers(view);
        }

        private BoosterSecurityInformationView injectMembers(
                BoosterSecurityInformationView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterSecurityInformationViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.Builder {
        private BoosterSecurityInformationView view;

        @Override
        public AndroidInjector<BoosterSecurityInformationView> build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(BoosterSecurityInformationView view) {
            setView(view);
        }

        public void setView(BoosterSecurityInformationView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterSecurityInformationView.class);
            return new BoosterSecurityInformationViewSubcomponentImpl(view);
        }
    }

    /**
     * Unlike the other subcomponents, this one keeps the seeded view as a field, because the
     * pairing presenter is built from it. The presenter is therefore tied to the seeded view, not
     * necessarily to the instance later passed to inject.
     */
    private final class BoosterPairingViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent {
        private final BoosterPairingView view;

        private BoosterPairingViewSubcomponentImpl(BoosterPairingView view) {
            this.view = view;
        }

        /**
         * Nothing is cached here. Each injectMembers run calls the factory again, passing the
         * seeded view and whatever booster interactor the singleton component returns at that
         * moment.
         */
        private BoosterPairingPresenter providePresenter() {
            return BoosterPairingModule_ProvideBoosterPairingPresenterFactory
                    .provideBoosterPairingPresenter(
                            view, Preconditions.checkNotNull(
                                    singletonComponent.boosterInteractor(),
                                    "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(BoosterPairingView view) {
            injectView(view);
        }

        public void injectView(BoosterPairingView view) {
            injectMembers(view);
        }

        /**
         * Order is analytics, then coordinator, then presenter. providePresenter is evaluated only
         * as the argument of the last call, so the presenter is built after the view's other
         * members are set.
         */
        private BoosterPairingView injectMembers(BoosterPairingView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The coordinator and presenter setters come from BoosterPairingBaseView's injector.
            // The pairing view is handled as that type for these two members.
            BoosterPairingBaseView_MembersInjector.setCoordinator(
                    instance, Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BoosterPairingBaseView_MembersInjector.setPresenter(
                    instance, providePresenter());
            return instance;
        }
    }

    /**
     * Pairing builder: build goes through createSubcomponent, so it needs a seeded view just as
     * the other builders do.
     */
    private final class BoosterPairingViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder {
        private BoosterPairingView view;

        @Override
        public AndroidInjector<BoosterPairingView> build() {
            return createSubcomponent();
        }
    }

}
