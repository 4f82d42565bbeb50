/*
 * Dagger module that supplies the holder screen's presenter by asking ViewModelUtils, keyed on the
 * DeviceDetailsHolderView, for a DeviceDetailsHolderPresenter built with its no-argument
 * constructor.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceDetailsHolderModule {

    @Provides
    static DeviceDetailsHolderPresenter providePresenter(DeviceDetailsHolderView deviceDetailsHolderView) {
        return ViewModelUtils.of(deviceDetailsHolderView, DeviceDetailsHolderPresenter::new).get(DeviceDetailsHolderPresenter.class);
    }
}
