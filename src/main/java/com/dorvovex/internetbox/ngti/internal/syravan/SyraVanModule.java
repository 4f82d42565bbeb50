/*
 * Provides SyraVanPresenter through ViewModelUtils for the given view, with createPresenter
 * building it from Settings when needed. It also provides a DeviceSetNameInteractor built on the
 * InternetBoxApi, a new one on each request.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class SyraVanModule {

    @Provides
    static SyraVanPresenter provideSyraVanPresenter(SyraVanView view, Settings settings) {
        return ViewModelUtils.of(view, () -> createPresenter(settings))
                .get(SyraVanPresenter.class);
    }

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi api){
        return new DeviceSetNameInteractor(api);
    }

    /**
     * Only Settings is needed, because the presenter reads the topology node once in its
     * constructor and the expand type on each query.
     */
    private static SyraVanPresenter createPresenter(Settings settings) {
        return new SyraVanPresenter(settings);
    }
}
