package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BriviVikImprovementModule {

    /**
     * The presenter class is the key for getViewModel. BriviVikImprovementPresenter::new is handed
     * in to build it.
     */
    @Provides
    static BriviVikImprovementPresenter providePresenter(BriviVikImprovementView fragment) {
        return ViewModelUtils
                .of(fragment, BriviVikImprovementPresenter::new)
                .get(BriviVikImprovementPresenter.class);
    }
}
