/*
 * Dagger module that creates a new BoosterWizardPresenter for each request, with no dependencies.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BoosterWizardModule {

    @Provides
    static BoosterWizardPresenter providePresenter() {
        return new BoosterWizardPresenter();
    }
}
