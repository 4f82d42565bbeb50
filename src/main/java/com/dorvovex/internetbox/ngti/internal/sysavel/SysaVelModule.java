package com.dorvovex.internetbox.ngti.internal.sysavel;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SysaVelModule {

    @Provides
    static SysaVelPresenter provideSysaVelPresenter(SysaVelView activity, Settings settings) {
        // The lookup is keyed by SysaVelPresenter.class, so the lambda creates a presenter
        // with the current Settings only when the view has none stored.
        return ViewModelUtils.of(activity, () -> createSysaVelPresenter(settings)).get(SysaVelPresenter.class);

    }

    static private SysaVelPresenter createSysaVelPresenter(Settings settings) {
        return new SysaVelPresenter(settings);
    }

}
