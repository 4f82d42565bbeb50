/*
 * Dagger subcomponent that injects DeviceUnpairView from DeviceUnpairModule and parent bindings.
 * Its AndroidInjector.Builder takes the view instance before build() is called.
 */
package app.injection;

import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairModule;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceUnpairModule.class)
public interface DeviceUnpairSubcomponent extends AndroidInjector<DeviceUnpairView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceUnpairView>
    {
    }
}
