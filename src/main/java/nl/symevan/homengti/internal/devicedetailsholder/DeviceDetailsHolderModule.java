/*
 * Dagger module that supplies the holder's presenter. The presenter is obtained through
 * ViewModelUtils for the given view, with DeviceDetailsHolderPresenter::new as its factory.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DeviceDetailsHolderModule {

    @Provides
    static DeviceDetailsHolderPresenter providePresenter(DeviceDetailsHolderView view) {
        return ViewModelUtils.createProvider(view, DeviceDetailsHolderPresenter::new).get(DeviceDetailsHolderPresenter.class);
    }
}
