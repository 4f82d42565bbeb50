/*
 * Dagger module that supplies the BoosterLoadingPresenter injected into a BoosterLoadingView. The
 * presenter is obtained through ViewModelUtils for that view, and a lambda defers createPresenter
 * until that helper asks for an instance.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterLoadingModule {

    @Provides
    static BoosterLoadingPresenter providePresenter(final BoosterLoadingView bindable,
                                                    final BoosterInteractor interactor,
                                                    final NHClient nhClient) {
        // The lambda captures interactor and nhClient. The result is whatever instance
        // ViewModelUtils yields for BoosterLoadingPresenter.class on this view.
        return ViewModelUtils.of(bindable, () -> createPresenter(interactor, nhClient))
                .get(BoosterLoadingPresenter.class);
    }

    private static BoosterLoadingPresenter createPresenter(final BoosterInteractor interactor,
                                                           final NHClient nhClient) {
        return new BoosterLoadingPresenter(interactor, nhClient);
    }

}
