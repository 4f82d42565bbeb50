/*
 * Dagger subcomponent that injects a DeviceListView with DeviceListModule. Its Builder binds the
 * view instance for that module's providers.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import app.devicelist.DeviceListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceListModule.class)
public interface DeviceListSubcomponent
        extends AndroidInjector<DeviceListView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DeviceListView> {

    }
}
