/*
 * Binds booster logic as Dagger singletons: a BoosterInteractor is built from the InternetBoxApi,
 * and the BoosterStatusProvider is built on top of that same interactor.
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BoosterModule {

	@Provides
	@Singleton
	BoosterInteractor provideBoosterInteractor(InternetBoxApi internetBoxApi) {
		return new BoosterInteractor(internetBoxApi);
	}

	@Provides
	@Singleton
	BoosterStatusProvider provideBoosterStatusProvider(BoosterInteractor boosterInteractor) {
		return new BoosterStatusProvider(boosterInteractor);
	}

}
