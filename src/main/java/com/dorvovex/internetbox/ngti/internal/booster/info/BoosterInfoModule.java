/*
 * Supplies the booster info presenter, obtained through ViewModelUtils.of scoped to the injected
 * view; the lambda passed in builds a presenter from the captured interactor whenever it is
 * invoked.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterInfoModule {

    @Provides
    static BoosterInfoPresenter provideBoosterInfoPresenter(BoosterInfoView view, BoosterInteractor interactor) {
        return ViewModelUtils.of(view, () -> createPresenter(interactor)).get(BoosterInfoPresenter.class);
    }

    private static BoosterInfoPresenter createPresenter(BoosterInteractor interactor) {
        return new BoosterInfoPresenter(interactor);
    }

}
