package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoModule_ProvideBoosterInfoPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule_DeviceListErrorNoInternetViewFactory;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementModule_ProvideDevicePlacementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairPresenter;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component. Each fragment view type has a builder, which is seeded with the view,
 * and a subcomponent, which fills that view's fields from singletonComponent. Nothing is cached at
 * this level, so every injection asks singletonComponent again and builds a new presenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Each provider hands out a fresh subcomponent builder on every get(). These fields are not
     * final, so they can be assigned after construction.
     */
    private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder>
            boosterInfoViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder>
            boosterErrorServiceUnavailableViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder>
            boosterErrorNoInternetViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.Builder>
            boosterErrorNotSupportedViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.Builder>
            boosterHelpViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder>
            addBoxViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.Builder>
            deviceListErrorNoLocalNetworkViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder>
            deviceDetailsViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder>
            deviceUnpairViewBuilder;
    private Provider<FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder>
            deviceDetailsHolderViewBuilder;
    /**
     * This is the only source of app-wide objects such as analytics, coordinators, interactors,
     * nhClient and internetBoxApi. The inner classes are non-static so that they can read it.
     */
    private final SingletonComponent singletonComponent;

    /**
     * Injects a BoosterInfoView. The view passed to the constructor is the one the presenter is
     * bound to. inject() should therefore receive that same view, or the presenter will drive a
     * different view than the one whose fields are set.
     */
    private final class BoosterInfoViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent {
        private final BoosterInfoView instance;

        private BoosterInfoViewSubcomponentImpl(BoosterInfoView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            // A view of any other type fails here with ClassCastException before any field is
            // touched.
            injectView((BoosterInfoView) instance);
        }

        /**
         * Creates a new presenter on every call, bound to the seeded view rather than to the view
         * being injected.
         */
        private BoosterInfoPresenter presenter() {
            // Every singletonComponent accessor is declared non-nullable. A null return fails fast
            // here with NullPointerException and this message, instead of leaving a null field in
            // the view.
            return BoosterInfoModule_ProvideBoosterInfoPresenterFactory.provideBoosterInfoPresenter(instance, Preconditions.checkNotNull(singletonComponent.boosterInteractor(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectView(BoosterInfoView view) {
            injectMembers(view);
        }

        /**
         * Sets analytics first, then the presenter, then the wizard coordinator. It returns the
         * same instance it was given. injectView ignores the return value.
         */
        private BoosterInfoView injectMembers(BoosterInfoView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            BoosterInfoView_MembersInjector.setPresenter(instance, presenter());
            BoosterInfoView_MembersInjector.setWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class BoosterLoadingViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent {
        private final BoosterLoadingView instance;

        private BoosterLoadingViewSubcomponentImpl(BoosterLoadingView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterLoadingView) instance);
        }

        private Object presenter() {
            // Unlike the info presenter, this one also needs nhClient. It is built from the seeded
            // view, not from the view passed to inject().
            return BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory.proxyProvidePresenter(instance, Preconditions.checkNotNull(singletonComponent.boosterInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectView(BoosterLoadingView view) {
            injectMembers(view);
        }

        /**
         * Besides the wizard coordinator shared with BoosterInfoView, this view also receives the
         * loading coordinator.
         */
        private BoosterLoadingView injectMembers(BoosterLoadingView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            BoosterLoadingView_MembersInjector.setPresenter(instance, presenter());
            BoosterLoadingView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterLoadingCoordinator(), "Cannot return null from a non-@Nullable component method"));
            BoosterLoadingView_MembersInjector.setWizardCoordinator(instance, Preconditions.checkNotNull(singletonComponent.boosterWizardCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Holds the view until build(). build() and createSubcomponent() both give a subcomponent
     * bound to whatever view was seeded last.
     */
    private final class BoosterLoadingViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder {
        private BoosterLoadingView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // The cast throws ClassCastException for any other fragment type. setView then rejects
            // null.
            setView((BoosterLoadingView) instance);
        }

        public void setView(BoosterLoadingView view) {
            // A null view fails here, at seeding time, rather than later in build().
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent createSubcomponent() {
            // Throws IllegalStateException if no view was seeded, so build() cannot return a
            // subcomponent without a view.
            Preconditions.checkBuilderRequirement(instance, BoosterLoadingView.class);
            return new BoosterLoadingViewSubcomponentImpl(instance);
        }
    }

    /**
     * Same seeding rules as the loading builder: non-null view, same type, seeded before build().
     */
    private final class BoosterInfoViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder {
        private BoosterInfoView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterInfoView) instance);
        }

        public void setView(BoosterInfoView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, BoosterInfoView.class);
            return new BoosterInfoViewSubcomponentImpl(instance);
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the service-unavailable error
     * subcomponent.
     */
    private final class BoosterErrorServiceUnavailableViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder {
        private BoosterErrorServiceUnavailableView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterErrorServiceUnavailableView) instance);
        }

        public void setView(BoosterErrorServiceUnavailableView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, BoosterErrorServiceUnavailableView.class);
            return new BoosterErrorServiceUnavailableViewSubcomponentImpl(instance);
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the no-internet error subcomponent.
     */
    private final class BoosterErrorNoInternetViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.Builder {
        private BoosterErrorNoInternetView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((BoosterErrorNoInternetView) instance);
        }

        public void setView(BoosterErrorNoInternetView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, BoosterErrorNoInternetView.class);
            return new BoosterErrorNoInternetViewSubcomponentImpl(instance);
        }
    }

    /**
     * Injects the service-unavailable error view. Its presenter depends only on the view, so
     * analytics is the only thing it takes from singletonComponent.
     */
    private final class BoosterErrorServiceUnavailableViewSubcomponentImpl implements FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent {
        private final BoosterErrorServiceUnavailableView instance;

        private BoosterErrorServiceUnavailableViewSubcomponentImpl(BoosterErrorServiceUnavailableView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((BoosterErrorServiceUnavailableView) instance);
        }

        private BoosterErrorPresenter presenter() {
            // Each call makes a new presenter bound to the seeded view, with no app-wide
            // dependencies.
            return BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory.provideServiceUnavailablePresenter(instance);
        }

        public void injectView(BoosterErrorServiceUnavailableView view) {
            injectMembers(view);
        }

        private BoosterErrorServiceUnavailableView injectMembers(BoosterErrorServiceUnavailableView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            BoosterErrorServiceUnavailableView_MembersInjector.injectPresenter(instance, presenter());
            return instance;
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the device-unpair subcomponent.
     */
    private final class DeviceUnpairViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.Builder {
        private DeviceUnpairView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((DeviceUnpairView) instance);
        }

        public void setView(DeviceUnpairView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, DeviceUnpairView.class);
            return new DeviceUnpairViewSubcomponentImpl(instance);
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the device-details subcomponent.
     */
    private final class DeviceDetailsViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.Builder {
        private DeviceDetailsView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((DeviceDetailsView) instance);
        }

        public void setView(DeviceDetailsView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, DeviceDetailsView.class);
            return new DeviceDetailsViewSubcomponentImpl(instance);
        }
    }

    /**
     * Injects a DeviceDetailsView. Its presenter combines the seeded view, nhClient and a newly
     * built interactor.
     */
    private final class DeviceDetailsViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent {
        private final DeviceDetailsView instance;

        private DeviceDetailsViewSubcomponentImpl(DeviceDetailsView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((DeviceDetailsView) instance);
        }

        /**
         * Builds a new interactor on each call from internetBoxApi. Two presenters built by this
         * subcomponent would not share it.
         */
        private DeviceDetailsInteractor interactor() {
            return DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory.provideInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
        }

        private DeviceDetailsPresenter presenter() {
            // The interactor is created inside this call, so each presenter gets its own.
            return DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory.proxyProvidePresenter(instance, Preconditions.checkNotNull(singletonComponent.nhClient(), "Cannot return null from a non-@Nullable component method"), interactor());
        }

        public void injectView(DeviceDetailsView view) {
            injectMembers(view);
        }

        private DeviceDetailsView injectMembers(DeviceDetailsView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            DeviceDetailsView_MembersInjector.setPresenter(instance, presenter());
            DeviceDetailsView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceDetailsCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the device-details-holder
     * subcomponent.
     */
    private final class DeviceDetailsHolderViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.Builder {
        private DeviceDetailsHolderView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((DeviceDetailsHolderView) instance);
        }

        public void setView(DeviceDetailsHolderView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, DeviceDetailsHolderView.class);
            return new DeviceDetailsHolderViewSubcomponentImpl(instance);
        }
    }

    /**
     * Injects a DeviceUnpairView. It uses the same interactor type as the details screen, but the
     * interactor comes from the unpair module's own factory.
     */
    private final class DeviceUnpairViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent {
        private final DeviceUnpairView instance;

        private DeviceUnpairViewSubcomponentImpl(DeviceUnpairView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((DeviceUnpairView) instance);
        }

        private DeviceDetailsInteractor interactor() {
            // A new interactor per call, built from internetBoxApi. A null API fails fast here
            // before the presenter is built.
            return DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory.provideDeviceDetailsInteractor(Preconditions.checkNotNull(singletonComponent.internetBoxApi(), "Cannot return null from a non-@Nullable component method"));
        }

        private DeviceUnpairPresenter presenter() {
            // The presenter is bound to the seeded view and a fresh interactor. It does not
            // receive nhClient.
            return DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory.proxyProvidePresenter(instance, interactor());
        }

        public void injectView(DeviceUnpairView view) {
            injectMembers(view);
        }

        /**
         * Uses the inject-prefixed injector methods, as opposed to the set-prefixed ones used for
         * the details and booster views.
         */
        private DeviceUnpairView injectMembers(DeviceUnpairView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            DeviceUnpairView_MembersInjector.injectPresenter(instance, presenter());
            DeviceUnpairView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceUnpairCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Injects a DeviceDetailsHolderView. Its presenter needs only the seeded view, and its
     * coordinator comes from singletonComponent.
     */
    private final class DeviceDetailsHolderViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent {
        private final DeviceDetailsHolderView instance;

        private DeviceDetailsHolderViewSubcomponentImpl(DeviceDetailsHolderView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((DeviceDetailsHolderView) instance);
        }

        private DeviceDetailsHolderPresenter presenter() {
            // A new presenter per call, with the seeded view as its only input.
            return DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory.proxyProvidePresenter(instance);
        }

        public void injectView(DeviceDetailsHolderView view) {
            injectMembers(view);
        }

        private DeviceDetailsHolderView injectMembers(DeviceDetailsHolderView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            DeviceDetailsHolderView_MembersInjector.injectPresenter(instance, presenter());
            DeviceDetailsHolderView_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNull(singletonComponent.deviceDetailsHolderCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Injects the device list view shown when there is no local network. Its presenter is built
     * from the seeded view alone.
     */
    private final class DeviceListErrorNoLocalNetworkViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent {
        private final DeviceListErrorNoLocalNetworkView instance;

        private DeviceListErrorNoLocalNetworkViewSubcomponentImpl(DeviceListErrorNoLocalNetworkView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((DeviceListErrorNoLocalNetworkView) instance);
        }

        private DeviceListErrorPresenter presenter() {
            // A new presenter per call, built from the seeded view only.
            return DeviceListErrorModule_DeviceListErrorNoInternetViewFactory.provideLocalPresenter(instance);
        }

        public void injectView(DeviceListErrorNoLocalNetworkView view) {
            injectMembers(view);
        }
    }

    /**
     * Same seeding rules as the other builders. It produces the device-placement subcomponent.
     */
    private final class DevicePlacementViewSubcomponentBuilder extends FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.Builder {
        private DevicePlacementView instance;

        @Override
        public AndroidInjector build() {
            return createSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setView((DevicePlacementView) instance);
        }

        public void setView(DevicePlacementView view) {
            this.instance = Preconditions.checkNotNull(view);
        }

        public FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent createSubcomponent() {
            Preconditions.checkBuilderRequirement(instance, DevicePlacementView.class);
            return new DevicePlacementViewSubcomponentImpl(instance);
        }
    }

    /**
     * Injects a DevicePlacementView. Its presenter needs only the seeded view, and its coordinator
     * comes from singletonComponent.
     */
    private final class DevicePlacementViewSubcomponentImpl implements FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent {
        private final DevicePlacementView instance;

        private DevicePlacementViewSubcomponentImpl(DevicePlacementView instance) {
            this.instance = instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((DevicePlacementView) instance);
        }

        private DevicePlacementPresenter presenter() {
            // A new presenter per call, bound to the seeded view.
            return DevicePlacementModule_ProvideDevicePlacementPresenterFactory.proxyProvidePresenter(instance);
        }

        public void injectView(DevicePlacementView view) {
            injectMembers(view);
        }

        /**
         * Analytics, presenter and coordinator are each read or built anew on every injection.
         * Nothing is kept between calls.
         */
        private DevicePlacementView injectMembers(DevicePlacementView instance) {
            BaseView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(singletonComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            DevicePlacementView_MembersInjector.setPresenter(instance, presenter());
            DevicePlacementView_MembersInjector.setCoordinator(instance, Preconditions.checkNotNull(singletonComponent.devicePlacementCoordinator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
