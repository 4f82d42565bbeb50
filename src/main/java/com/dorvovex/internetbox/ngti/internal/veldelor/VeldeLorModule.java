package com.dorvovex.internetbox.ngti.internal.veldelor;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

/**
 * Provides the presenter for VeldeLorView through ViewModelUtils, bound to that view, with
 * createPresenter passed as a lambda.
 */
@dagger.Module
public class VeldeLorModule {

    @Provides
    static VeldeLorPresenter provideVeldeLorPresenter(VeldeLorView view, Settings settings) {
        return ViewModelUtils.of(view, () -> createPresenter(settings)).get(VeldeLorPresenter.class);
    }

    private static VeldeLorPresenter createPresenter(Settings settings) {
        return new VeldeLorPresenter(settings);
    }
}
