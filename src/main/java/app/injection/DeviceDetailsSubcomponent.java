/*
 * Dagger subcomponent that injects a DeviceDetailsView with DeviceDetailsModule. Its Builder
 * receives the view instance, which makes the view itself available to that module's providers.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceDetailsModule.class)
public interface DeviceDetailsSubcomponent
        extends AndroidInjector<DeviceDetailsView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DeviceDetailsView> {

    }
}
