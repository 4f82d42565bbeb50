/*
 * Supplies the booster help presenter to Dagger, fetching it through ViewModelUtils scoped to the
 * injected view and building any new one through the presenter's constructor reference.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterHelpModule {

    @Provides
    static BoosterHelpPresenter provideBoosterErrorPresenter(BoosterHelpView view) {
        return ViewModelUtils.createProvider(view, BoosterHelpPresenter::new).get(BoosterHelpPresenter.class);
    }

}
