/*
 * Dagger module that provides a new, unscoped BoosterWizardPresenter on each request.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BoosterWizardModule {

    @Provides
    static BoosterWizardPresenter providePresenter() {
        return new BoosterWizardPresenter();
    }
}
