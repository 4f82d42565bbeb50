package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceDetailsHolderModule {

    @Provides
    static DeviceDetailsHolderPresenter providePresenter(DeviceDetailsHolderView deviceDetailsHolderView) {
        return ViewModelUtils.createProvider(deviceDetailsHolderView, DeviceDetailsHolderPresenter::new).a(DeviceDetailsHolderPresenter.class);
    }
}
