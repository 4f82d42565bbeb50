/*
 * Dagger subcomponent that injects DevicePlacementView using DevicePlacementModule plus parent
 * bindings. Its Builder, from AndroidInjector.Builder, takes the view instance before build().
 */
package app.injection;

import app.box.setup.wlan.internal.deviceplacement.DevicePlacementModule;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DevicePlacementModule.class)
public interface DevicePlacementSubcomponent extends AndroidInjector<DevicePlacementView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevicePlacementView>
    {
    }
}
