/*
 * Dagger subcomponent that injects a DeviceLoadingView with DeviceLoadingModule. Its Builder binds
 * the view instance so the module can depend on it.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import d.l.a.t.b.deviceloading.DeviceLoadingModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceLoadingModule.class)
public interface DeviceLoadingSubcomponent
        extends AndroidInjector<DeviceLoadingView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DeviceLoadingView> {
    }
}
