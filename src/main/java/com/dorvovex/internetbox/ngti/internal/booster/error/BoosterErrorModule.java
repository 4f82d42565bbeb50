/*
 * Provides three named BoosterErrorPresenter bindings, one per error view type, so each view
 * receives a presenter selected by its qualifier.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BoosterErrorModule {

	@Provides
	@Named("no_internet")
	static BoosterErrorPresenter provideNoInternetBoosterErrorPresenter(BoosterErrorNoInternetView view) {
		// The presenter comes from a provider created for this view with
		// BoosterErrorPresenter::new as its factory and looked up by class, rather than being
		// constructed directly.
		return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new)
							 .get(BoosterErrorPresenter.class);
	}

	@Provides
	@Named("not_supported")
	static BoosterErrorPresenter provideNotSupportedBoosterErrorPresenter(BoosterErrorNotSupportedView view) {
		return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new)
							 .get(BoosterErrorPresenter.class);
	}

	@Provides
	@Named("service_unavailable")
	static BoosterErrorPresenter provideServiceUnavailableBoosterErrorPresenter(BoosterErrorServiceUnavailableView view) {
		return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new)
							 .get(BoosterErrorPresenter.class);
	}
}
