package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.PopupActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikInteractor;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikModule_ProvideBriviVikInteractorFactory;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikModule_ProvideBriviVikPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikPresenter;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenteRFactory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter1Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter3Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter4Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter5Factory;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionPresenter;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component. Every dependency it hands out is looked up through singletonComponent
 * at injection time. Nothing is cached here, so each inject call asks the singleton component
 * again.
 */
public final class DaggerActivityComponent implements ActivityComponent {

	/**
	 * The non-static inner subcomponent classes read this field through the enclosing instance.
	 * Making those classes static would cut them off from it.
	 */
	private final SingletonComponent singletonComponent;
	private Provider<FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.Builder> boosterLoadingViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.Builder> boosterInfoViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.Builder> boosterErrorServiceUnavailableViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.Builder> dialogGroupingViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent.Builder> dialogBriviVikViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.Builder> boosterPreparationViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.Builder> addBoxViewBuilder;
	private Provider<FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.Builder> calteTixViewBuilder;

	@Override
	public void injectWlanActivity(WlanActivity wlanActivity) {
		injectWlanActivityMembers(wlanActivity);
	}

	@Override
	public void injectPopupActivity(PopupActivity popupActivity) {
		injectPopupActivityMembers(popupActivity);
	}

	/**
	 * Each setter gets its value only after checkNotNull passes. A null from singletonComponent
	 * throws NullPointerException with the message shown and leaves the activity partly injected:
	 * fields set by earlier calls keep their values, and later ones stay unset. Returns the same
	 * instance it was given.
	 */
	private WlanActivity injectWlanActivityMembers(WlanActivity instance) {
		WlanActivity_MembersInjector.injectDeviceLoadingCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.deviceLoadingCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		WlanActivity_MembersInjector.injectBoosterLoadingCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.boosterLoadingCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		WlanActivity_MembersInjector.injectDalroRexCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.dalroRexCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		WlanActivity_MembersInjector.injectBriviVikCoordinator(
			instance, Preconditions.checkNotNull(
				singletonComponent.briviVikCoordinator(),
				"Cannot return null from a non-@Nullable component method"));
		// The fragment injector is not null-checked here, unlike the singleton-sourced members
		// above and below it.
		WlanActivity_MembersInjector.injectFragmentInjector(
			instance, fragmentInjector());
		WlanActivity_MembersInjector.injectNhClient(
				instance, Preconditions.checkNotNull(
						singletonComponent.nhClient(),
						"Cannot return null from a non-@Nullable component method"));

		return instance;
	}

	/**
	 * This activity gets only the fragment injector, none of the coordinators or the client that
	 * WlanActivity receives.
	 */
	private PopupActivity injectPopupActivityMembers(PopupActivity instance) {
		PopupActivity_MembersInjector.injectFragmentInjector(
			instance,
			fragmentInjector());
		return instance;
	}

	/**
	 * Follows the AndroidInjector.Builder flow: seedInstance must be called with the fragment
	 * before build, otherwise createSubcomponent fails.
	 */
	private final class LedBehaviourViewSubcomponentBuilder
			extends FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder {

		private LedBehaviourView ledBehaviourView;

		/**
		 * Returns the subcomponent typed as a raw AndroidInjector. The caller then calls inject on
		 * it with the fragment.
		 */
		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(LedBehaviourView instance) {
			setLedBehaviourView(instance);
		}

		/**
		 * Rejects a null view at seeding time with NullPointerException, so a later build sees
		 * either a real view or an unset field.
		 */
		public void setLedBehaviourView(LedBehaviourView ledBehaviourView) {
			this.ledBehaviourView = Preconditions.checkNotNull(ledBehaviourView);
		}

		public FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent createSubcomponent() {
			// Throws IllegalStateException when no view was seeded, instead of building a
			// subcomponent around null.
			Preconditions.checkBuilderRequirement(ledBehaviourView, LedBehaviourView.class);
			return new LedBehaviourViewSubcomponentImpl(ledBehaviourView);
		}
	}

	private final class LedBehaviourViewSubcomponentImpl
			implements FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent {

		/**
		 * The seeded view is accepted but not kept, because injection here needs nothing
		 * view-specific.
		 */
		private LedBehaviourViewSubcomponentImpl(LedBehaviourView view) {

		}

		@Override
		public void inject(LedBehaviourView view) {
			injectLedBehaviourView(view);
		}

		public void injectLedBehaviourView(LedBehaviourView fragment) {
			injectLedBehaviourViewMembers(fragment);
		}

		/**
		 * Analytics is set first through the shared base-view injector, then the LED coordinator.
		 * Both come from singletonComponent, and either fails with NullPointerException if it
		 * returns null.
		 */
		private LedBehaviourView injectLedBehaviourViewMembers(LedBehaviourView instance) {
			BaseView_MembersInjector.injectAnalytics(
					instance,
					Preconditions.checkNotNull(
							singletonComponent.analytics(),
							"Cannot return null from a non-@Nullable component method"));

			LedBehaviourView_MembersInjector.setCoordinator(
					instance,
					Preconditions.checkNotNull(
							singletonComponent.ledBehaviourCoordinator(),
							"Cannot return null from a non-@Nullable component method"));

			return instance;
		}
	}

	/**
	 * Same seed-then-build contract as the LED builder. The other suggestion and improvement
	 * builders below repeat it for their own view types.
	 */
	private final class BriviVikSuggestionCableViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent.Builder {

		private BriviVikSuggestionCableView cableView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionCableView instance) {
			setBriviVikSuggestionCableView(instance);
		}

		public void setBriviVikSuggestionCableView(BriviVikSuggestionCableView cableView) {
			this.cableView = Preconditions.checkNotNull(cableView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(cableView, BriviVikSuggestionCableView.class);
			return new BriviVikSuggestionCableViewSubcomponentImpl(cableView);
		}
	}

	/**
	 * Keeps the seeded view because the presenter factory needs it. The fragment later passed to
	 * inject is not used for that.
	 */
	private final class BriviVikSuggestionCableViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent {

		private final BriviVikSuggestionCableView cableView;

		private BriviVikSuggestionCableViewSubcomponentImpl(BriviVikSuggestionCableView cableView) {
			this.cableView = cableView;
		}

		/**
		 * Builds a new presenter on every call, so each injection gets its own instance bound to
		 * the seeded view. If inject is called with a different fragment than the one seeded, the
		 * presenter still points at the seeded one.
		 */
		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter1Factory.providePresenter(cableView);
		}

		@Override
		public void inject(BriviVikSuggestionCableView cableView) {
			injectBriviVikSuggestionCableView(cableView);
		}

		public void injectBriviVikSuggestionCableView(BriviVikSuggestionCableView fragment) {
			injectBriviVikSuggestionCableViewMembers(fragment);
		}

		/**
		 * Sets analytics, then the coordinator, then the presenter. All suggestion views share the
		 * same coordinator; only the presenter factory differs between them.
		 */
		private BriviVikSuggestionCableView injectBriviVikSuggestionCableViewMembers(BriviVikSuggestionCableView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionCableView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			// The presenter is created only at this point. If the analytics or coordinator lookup
			// above throws, no presenter is built.
			BriviVikSuggestionCableView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	private final class BriviVikSuggestionWlanPositionViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent.Builder {

		private BriviVikSuggestionWlanPositionView wlanPositionView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionWlanPositionView instance) {
			setBriviVikSuggestionWlanPositionView(instance);
		}

		public void setBriviVikSuggestionWlanPositionView(BriviVikSuggestionWlanPositionView wlanPositionView) {
			this.wlanPositionView = Preconditions.checkNotNull(wlanPositionView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(wlanPositionView, BriviVikSuggestionWlanPositionView.class);
			return new BriviVikSuggestionWlanPositionViewSubcomponentImpl(wlanPositionView);
		}
	}

	private final class BriviVikSuggestionWlanPositionViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent {

		private final BriviVikSuggestionWlanPositionView wlanPositionView;

		private BriviVikSuggestionWlanPositionViewSubcomponentImpl(BriviVikSuggestionWlanPositionView wlanPositionView) {
			this.wlanPositionView = wlanPositionView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			// Each suggestion view type uses its own presenter factory. Swapping the factory
			// changes which presenter that view receives, while the rest of the injection stays
			// the same.
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter4Factory.providePresenter(wlanPositionView);
		}

		@Override
		public void inject(BriviVikSuggestionWlanPositionView wlanPositionView) {
			injectBriviVikSuggestionWlanPositionView(wlanPositionView);
		}

		public void injectBriviVikSuggestionWlanPositionView(BriviVikSuggestionWlanPositionView fragment) {
			injectBriviVikSuggestionWlanPositionViewMembers(fragment);
		}

		private BriviVikSuggestionWlanPositionView injectBriviVikSuggestionWlanPositionViewMembers(BriviVikSuggestionWlanPositionView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionWlanPositionView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionWlanPositionView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	private final class BriviVikSuggestionIBPositionViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent.Builder {

		private BriviVikSuggestionIBPositionView iBPositionView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionIBPositionView instance) {
			setBriviVikSuggestionIBPositionView(instance);
		}

		public void setBriviVikSuggestionIBPositionView(BriviVikSuggestionIBPositionView iBPositionView) {
			this.iBPositionView = Preconditions.checkNotNull(iBPositionView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(iBPositionView, BriviVikSuggestionIBPositionView.class);
			return new BriviVikSuggestionIBPositionViewSubcomponentImpl(iBPositionView);
		}
	}

	private final class BriviVikSuggestionIBPositionViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent {

		private final BriviVikSuggestionIBPositionView iBPositionView;

		private BriviVikSuggestionIBPositionViewSubcomponentImpl(BriviVikSuggestionIBPositionView iBPositionView) {
			this.iBPositionView = iBPositionView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenteRFactory.providePresenter(iBPositionView);
		}

		@Override
		public void inject(BriviVikSuggestionIBPositionView iBPositionView) {
			injectBriviVikSuggestionIBPositionView(iBPositionView);
		}

		public void injectBriviVikSuggestionIBPositionView(BriviVikSuggestionIBPositionView fragment) {
			injectBriviVikSuggestionIBPositionViewMembers(fragment);
		}

		private BriviVikSuggestionIBPositionView injectBriviVikSuggestionIBPositionViewMembers(BriviVikSuggestionIBPositionView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionIBPositionView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionIBPositionView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	private final class BriviVikSuggestionWlanRangeViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent.Builder {

		private BriviVikSuggestionWlanRangeView wlanRangeView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionWlanRangeView instance) {
			setBriviVikSuggestionWlanRangeView(instance);
		}

		public void setBriviVikSuggestionWlanRangeView(BriviVikSuggestionWlanRangeView wlanRangeView) {
			this.wlanRangeView = Preconditions.checkNotNull(wlanRangeView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(wlanRangeView, BriviVikSuggestionWlanRangeView.class);
			return new BriviVikSuggestionWlanRangeViewSubcomponentImpl(wlanRangeView);
		}
	}

	private final class BriviVikSuggestionWlanRangeViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent {

		private final BriviVikSuggestionWlanRangeView wlanRangeView;

		private BriviVikSuggestionWlanRangeViewSubcomponentImpl(BriviVikSuggestionWlanRangeView wlanRangeView) {
			this.wlanRangeView = wlanRangeView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter5Factory.providePresenter(wlanRangeView);
		}

		@Override
		public void inject(BriviVikSuggestionWlanRangeView wlanRangeView) {
			injectBriviVikSuggestionWlanRangeView(wlanRangeView);
		}

		public void injectBriviVikSuggestionWlanRangeView(BriviVikSuggestionWlanRangeView fragment) {
			injectBriviVikSuggestionWlanRangeViewMembers(fragment);
		}

		private BriviVikSuggestionWlanRangeView injectBriviVikSuggestionWlanRangeViewMembers(BriviVikSuggestionWlanRangeView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionWlanRangeView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionWlanRangeView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	private final class BriviVikSuggestionIBStatusViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent.Builder {

		private BriviVikSuggestionIBStatusView iBStatusView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikSuggestionIBStatusView instance) {
			setBriviVikSuggestionIBStatusView(instance);
		}

		public void setBriviVikSuggestionIBStatusView(BriviVikSuggestionIBStatusView iBStatusView) {
			this.iBStatusView = Preconditions.checkNotNull(iBStatusView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(iBStatusView, BriviVikSuggestionIBStatusView.class);
			return new BriviVikSuggestionIBStatusViewSubcomponentImpl(iBStatusView);
		}
	}

	private final class BriviVikSuggestionIBStatusViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent {

		private final BriviVikSuggestionIBStatusView iBStatusView;

		private BriviVikSuggestionIBStatusViewSubcomponentImpl(BriviVikSuggestionIBStatusView iBStatusView) {
			this.iBStatusView = iBStatusView;
		}

		private BriviVikSuggestionPresenter createPresenter() {
			return BriviVikSuggestionModule_ProvideBriviVikSuggestionPresenter3Factory.providePresenter(iBStatusView);
		}

		@Override
		public void inject(BriviVikSuggestionIBStatusView iBStatusView) {
			injectBriviVikSuggestionIBStatusView(iBStatusView);
		}

		public void injectBriviVikSuggestionIBStatusView(BriviVikSuggestionIBStatusView fragment) {
			injectBriviVikSuggestionIBStatusViewMembers(fragment);
		}

		private BriviVikSuggestionIBStatusView injectBriviVikSuggestionIBStatusViewMembers(BriviVikSuggestionIBStatusView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionIBStatusView_MembersInjector.injectCoordinator(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.briviVikSuggestionsCoordinator(),
					"Cannot return null from a non-@Nullable component method"));

			BriviVikSuggestionIBStatusView_MembersInjector.injectPresenter(
				instance, createPresenter());

			return instance;
		}
	}

	private final class BriviVikImprovementViewSubcomponentBuilder
		extends FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent.Builder {

		private BriviVikImprovementView briviVikImprovementView;

		@Override
		public AndroidInjector build() {
			return createSubcomponent();
		}

		@Override
		public void seedInstance(BriviVikImprovementView instance) {
			setBriviVikImprovementView(instance);
		}

		public void setBriviVikImprovementView(BriviVikImprovementView improvementView) {
			this.briviVikImprovementView = Preconditions.checkNotNull(improvementView);
		}

		public FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent createSubcomponent() {
			Preconditions.checkBuilderRequirement(briviVikImprovementView, BriviVikImprovementView.class);
			return new BriviVikImprovementViewSubcomponentImpl(briviVikImprovementView);
		}
	}

	private final class BriviVikImprovementViewSubcomponentImpl
		implements FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent {

		private final BriviVikImprovementView improvementView;

		private BriviVikImprovementViewSubcomponentImpl(BriviVikImprovementView improvementView) {
			this.improvementView = improvementView;
		}

		/**
		 * Creates a new presenter per injection, bound to the view seeded into the builder rather
		 * than the one passed to inject.
		 */
		private BriviVikImprovementPresenter createPresenter() {
			return BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory.providePresenter(improvementView);
		}

		@Override
		public void inject(BriviVikImprovementView improvementView) {
			injectBriviVikImprovementView(improvementView);
		}

		public void injectBriviVikImprovementView(BriviVikImprovementView view) {
			injectBriviVikImprovementViewMembers(view);
		}

		private BriviVikImprovementView injectBriviVikImprovementViewMembers(BriviVikImprovementView instance) {
			BaseView_MembersInjector.injectAnalytics(
				instance,
				Preconditions.checkNotNull(
					singletonComponent.analytics(),
					"Cannot return null from a non-@Nullable component method"));

			// Here the presenter is set before the coordinator, the reverse of the suggestion
			// views. A null coordinator therefore throws after the presenter is already in place
			// on the view.
			BriviVikImprovementView_MembersInjector.injectPresenter(
				instance, createPresenter());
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

		private final BriviVikView briviVikView;

		private BriviVikViewSubcomponentImpl(BriviVikView briviVikView) {
			this.briviVikView = briviVikView;
		}

		/**
		 * Builds a fresh interactor per call from internetBoxApi and networkUtils. A null from
		 * either throws NullPointerException before the factory runs.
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

		private BriviVikPresenter createPresenter() {
			// Java evaluates arguments left to right, so a null nhClient throws before
			// createInteractor runs. No interactor is built for a presenter that cannot be
			// created.
			return BriviVikModule_ProvideBriviVikPresenterFactory.providePresenter(
				briviVikView,
				Preconditions.checkNotNull(
					singletonComponent.nhClient(),
					"Cannot return null from a non-@Nullable component method"
				),
				createInteractor()
			);
		}

		@Override
		public void inject(BriviVikView briviVikView1) {
			injectBriviVikView(briviVikView1);
		}

		public void injectBriviVikView(BriviVikView view) {
			injectMembers(view);
		}
	}
}
