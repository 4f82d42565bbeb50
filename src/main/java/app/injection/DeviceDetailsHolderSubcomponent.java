/*
 * Declares the Dagger subcomponent that injects a DeviceDetailsHolderView using
 * DeviceDetailsModule; its Builder is seeded with the view before build() produces the injector.
 */
package app.injection;

import app.devicedetails2.DeviceDetailsModule;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceDetailsModule.class)
public interface DeviceDetailsHolderSubcomponent extends AndroidInjector<DeviceDetailsHolderView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceDetailsHolderView> {}
}
