package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnModule_ProvideBoosterPairingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule_ProvideBoosterWizardPresenterFactory;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for the booster wizard fragments. Each fragment type has a builder that
 * is seeded with one view and a subcomponent that fills the view's fields. Shared objects
 * (analytics, coordinator, settings, interactor) always come from the singleton component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Source of every shared dependency injected below. Each getter result is checked for null at
     * the point of use, so a null surfaces as a NullPointerException during injection rather than
     * later in the view.
     */
    private final SingletonComponent singletonComponent;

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
     * Builder for the pairing view subcomponent; it must be seeded with a pairing view before
     * createSubcomponent is called.
     */
    private final class BoosterPairingViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.Builder {
        private BoosterPairingView view;

        @Override
        public void seedInstance(Object instance) {
            // The cast throws ClassCastException if the injector is seeded with an object of
            // another type. A null passes the cast but is rejected by setView.
            setView((BoosterPairingView) instance);
        }

        public void setView(BoosterPairingView view) {
            // Rejects null, so a builder never holds a null view once seeding has succeeded.
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
        createSubcomponent() {
            // Throws IllegalStateException if no view was seeded, so the subcomponent is never
            // created without one.
            Preconditions.checkBuilderRequirement(view, BoosterPairingView.class);
            return new BoosterPairingViewSubcomponentImpl(view);
        }
    }

    private final class BoosterSyraVanViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent.Builder {
        private BoosterSyraVanView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterSyraVanView) instance);
        }

        public void setView(BoosterSyraVanView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterSyraVanView.class);
            return new BoosterSyraVanViewSubcomponentImpl(view);
        }
    }

    private final class BoosterSyraVanViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent {
        /**
         * The view argument is not stored; nothing injected into the completion view depends on
         * it.
         */
        private BoosterSyraVanViewSubcomponentImpl(BoosterSyraVanView view) {
        }

        /**
         * Entry point for filling a completion view; the return value of the helper is not needed
         * here.
         */
        public void injectView(BoosterSyraVanView fragment) {
            injectBoosterSyraVanView(fragment);
        }

        /**
         * Sets analytics, the wizard coordinator and presenter, and the completion view's own
         * coordinator, then returns the same instance.
         */
        private BoosterSyraVanView
        injectBoosterSyraVanView(BoosterSyraVanView instance) {
            // Fields are set from the most general base view down to the concrete view. Keep that
            // order when adding fields so supertype members are filled before subtype ones. A null
            // from the singleton component stops injection here with the given message instead of
            // leaving the view half-filled.
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The wizard presenter comes from a no-argument static factory on each injection. This
            // component holds no presenter instance of its own.
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            // The coordinator is set twice, once through the wizard base class and once through
            // the completion view's own field. Each setter asks the singleton component
            // separately, and both calls are null-checked.
            BoosterSyraVanView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Called with an untyped object by the injector. Any instance that is not a completion
         * view throws ClassCastException here.
         */
        @Override
        public void inject(Object instance) {
            injectView((BoosterSyraVanView) instance);
        }
    }

    /**
     * Builder for the cable connection step; the seeded view is passed on to the subcomponent and
     * kept there for the pairing presenter.
     */
    private final class BoosterCableConnViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.Builder {
        private BoosterCableConnView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterCableConnView) instance);
        }

        public void setView(BoosterCableConnView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterCableConnView.class);
            return new BoosterCableConnViewSubcomponentImpl(view);
        }
    }

    /**
     * Unlike the wizard steps, this view is injected through the pairing base view, so it gets a
     * pairing presenter instead of the wizard presenter.
     */
    private final class BoosterCableConnViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent {
        private BoosterCableConnViewSubcomponentImpl(BoosterCableConnView view) {
            // This is the only subcomponent that keeps its view, because the pairing presenter
            // below is built from it. The other subcomponents take the view only to satisfy the
            // builder check and do not store it.
            this.view = view;
        }

        /**
         * Builds a new pairing presenter on every call from the seeded view and the singleton's
         * booster interactor, so each injection gets its own presenter. A null interactor fails
         * here with a NullPointerException before any presenter exists.
         */
        private BoosterPairingPresenter providePairingPresenter() {
            return BoosterCableConnModule_ProvideBoosterPairingPresenterFactory.providePresenterChecked(
                    view,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterInteractor(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        public void injectView(BoosterCableConnView fragment) {
            injectBoosterCableConnView(fragment);
        }

        private BoosterCableConnView injectBoosterCableConnView(BoosterCableConnView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            // The coordinator goes through the pairing base view's injector, not the wizard base
            // view's.
            BoosterPairingBaseView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            // The presenter is built from the view that seeded the builder, not from the instance
            // passed in. Inject the same fragment that seeded the builder, or the presenter talks
            // to a different view than the one it is set on.
            BoosterPairingBaseView_MembersInjector.setPresenter(instance, providePairingPresenter());
            return instance;
        }

        /**
         * The cast throws ClassCastException for any object that is not a cable connection view.
         */
        @Override
        public void inject(Object instance) {
            injectView((BoosterCableConnView) instance);
        }

        /**
         * Set once in the constructor. It is read by providePairingPresenter on each injection.
         */
        private final BoosterCableConnView view;
    }

    /**
     * Builder for the connection type step; it follows the same seed-then-create rule as the other
     * builders.
     */
    private final class BoosterConnectionTypeViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.Builder {
        private BoosterConnectionTypeView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterConnectionTypeView) instance);
        }

        public void setView(BoosterConnectionTypeView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterConnectionTypeView.class);
            return new BoosterConnectionTypeViewSubcomponentImpl(view);
        }
    }

    /**
     * Besides the common wizard fields, this step also receives the settings object.
     */
    private final class BoosterConnectionTypeViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent {
        private BoosterConnectionTypeViewSubcomponentImpl(BoosterConnectionTypeView view) {
        }

        public void injectView(BoosterConnectionTypeView fragment) {
            injectBoosterConnectionTypeView(fragment);
        }

        /**
         * The order runs analytics, wizard coordinator, wizard presenter, then settings. The first
         * three follow the same pattern as the other wizard steps.
         */
        private BoosterConnectionTypeView injectBoosterConnectionTypeView(BoosterConnectionTypeView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            // Settings are injected only into the connection type view; no other wizard step
            // receives them. A null from the singleton component throws before the method returns.
            BoosterConnectionTypeView_MembersInjector.setSettings(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.settings(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterConnectionTypeView) instance);
        }
    }

    private final class BoosterSwitchonViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.Builder {
        private BoosterSwitchonView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterSwitchonView) instance);
        }

        public void setView(BoosterSwitchonView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterSwitchonView.class);
            return new BoosterSwitchonViewSubcomponentImpl(view);
        }
    }

    /**
     * The switch-on step receives only the common wizard fields: analytics, coordinator and
     * presenter.
     */
    private final class BoosterSwitchonViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent {
        private BoosterSwitchonViewSubcomponentImpl(BoosterSwitchonView view) {
        }

        public void injectView(BoosterSwitchonView fragment) {
            injectBoosterSwitchonView(fragment);
        }

        private BoosterSwitchonView injectBoosterSwitchonView(BoosterSwitchonView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterSwitchonView) instance);
        }
    }

    private final class BoosterIndoorPositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.Builder {
        private BoosterIndoorPositioningView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterIndoorPositioningView) instance);
        }

        public void setView(BoosterIndoorPositioningView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterIndoorPositioningView.class);
            return new BoosterIndoorPositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * The indoor positioning step receives only the common wizard fields, each fetched fresh from
     * the singleton component per injection.
     */
    private final class BoosterIndoorPositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent {
        private BoosterIndoorPositioningViewSubcomponentImpl(BoosterIndoorPositioningView view) {
        }

        public void injectView(BoosterIndoorPositioningView fragment) {
            injectBoosterIndoorPositioningView(fragment);
        }

        private BoosterIndoorPositioningView injectBoosterIndoorPositioningView(BoosterIndoorPositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterIndoorPositioningView) instance);
        }
    }

    private final class BoosterAntennaConnViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.Builder {
        private BoosterAntennaConnView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterAntennaConnView) instance);
        }

        public void setView(BoosterAntennaConnView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterAntennaConnView.class);
            return new BoosterAntennaConnViewSubcomponentImpl(view);
        }
    }

    /**
     * The antenna connection step receives only the common wizard fields. It uses the wizard
     * presenter, not the pairing presenter used by the cable connection step.
     */
    private final class BoosterAntennaConnViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent {
        private BoosterAntennaConnViewSubcomponentImpl(BoosterAntennaConnView view) {
        }

        public void injectView(BoosterAntennaConnView fragment) {
            injectBoosterAntennaConnView(fragment);
        }

        private BoosterAntennaConnView injectBoosterAntennaConnView(BoosterAntennaConnView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterAntennaConnView) instance);
        }
    }

    private final class BoosterOutsidePositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.Builder {
        private BoosterOutsidePositioningView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterOutsidePositioningView) instance);
        }

        public void setView(BoosterOutsidePositioningView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterOutsidePositioningView.class);
            return new BoosterOutsidePositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * The outside positioning step receives only the common wizard fields.
     */
    private final class BoosterOutsidePositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent {
        private BoosterOutsidePositioningViewSubcomponentImpl(BoosterOutsidePositioningView view) {
        }

        public void injectView(BoosterOutsidePositioningView fragment) {
            injectBoosterOutsidePositioningView(fragment);
        }

        private BoosterOutsidePositioningView injectBoosterOutsidePositioningView(
                BoosterOutsidePositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterOutsidePositioningView) instance);
        }
    }

    private final class BoosterPositioningViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.Builder {
        private BoosterPositioningView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterPositioningView) instance);
        }

        public void setView(BoosterPositioningView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterPositioningView.class);
            return new BoosterPositioningViewSubcomponentImpl(view);
        }
    }

    /**
     * The positioning step receives only the common wizard fields.
     */
    private final class BoosterPositioningViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent {
        private BoosterPositioningViewSubcomponentImpl(BoosterPositioningView view) {
        }

        public void injectView(BoosterPositioningView fragment) {
            injectBoosterPositioningView(fragment);
        }

        private BoosterPositioningView injectBoosterPositioningView(BoosterPositioningView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterPositioningView) instance);
        }
    }

    private final class BoosterAttentionViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.Builder {
        private BoosterAttentionView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterAttentionView) instance);
        }

        public void setView(BoosterAttentionView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterAttentionView.class);
            return new BoosterAttentionViewSubcomponentImpl(view);
        }
    }

    /**
     * The attention step receives only the common wizard fields.
     */
    private final class BoosterAttentionViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent {
        private BoosterAttentionViewSubcomponentImpl(BoosterAttentionView view) {
        }

        public void injectView(BoosterAttentionView fragment) {
            injectBoosterAttentionView(fragment);
        }

        private BoosterAttentionView injectBoosterAttentionView(BoosterAttentionView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterAttentionView) instance);
        }
    }

    private final class BoosterWindowPrepViewSubcomponentBuilder
            extends FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.Builder {
        private BoosterWindowPrepView view;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterWindowPrepView) instance);
        }

        public void setView(BoosterWindowPrepView view) {
            this.view = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent
        createSubcomponent() {
            Preconditions.checkBuilderRequirement(view, BoosterWindowPrepView.class);
            return new BoosterWindowPrepViewSubcomponentImpl(view);
        }
    }

    /**
     * The window preparation step receives only the common wizard fields.
     */
    private final class BoosterWindowPrepViewSubcomponentImpl
            implements FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent {
        private BoosterWindowPrepViewSubcomponentImpl(BoosterWindowPrepView view) {
        }

        public void injectView(BoosterWindowPrepView fragment) {
            injectBoosterWindowPrepView(fragment);
        }

        private BoosterWindowPrepView injectBoosterWindowPrepView(BoosterWindowPrepView instance) {
            BaseView_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setCoordinator(
                    instance,
                    Preconditions.checkNotNull(
                            singletonComponent.boosterWizardCoordinator(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseBoosterWizardView_MembersInjector.setPresenter(
                    instance, BoosterWizardModule_ProvideBoosterWizardPresenterFactory.provideBoosterWizardPresenter());
            return instance;
        }

        /**
         * The cast throws ClassCastException for any object that is not a window preparation view.
         */
        @Override
        public void inject(Object instance) {
            injectView((BoosterWindowPrepView) instance);
        }
    }
}
