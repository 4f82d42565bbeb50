/*
 * Supplies BoosterHelpPresenter to Dagger by passing the view and the presenter constructor to
 * ViewModelUtils, then taking the instance from the returned provider by class.
 */
package nl.symevan.homengti.internal.booster.help;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterHelpModule {

    @Provides
    static BoosterHelpPresenter provideBoosterErrorPresenter(BoosterHelpView view) {
        return ViewModelUtils.createProvider(view, BoosterHelpPresenter::new).get(BoosterHelpPresenter.class);
    }
}
