/*
 * Makes DeviceDetailsHolderView injectable. It declares a subcomponent with
 * DeviceDetailsHolderModule and binds that subcomponent's builder into the class-keyed factory
 * map, so dagger.android can resolve the injector from the fragment's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderModule;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView {
    private FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsHolderView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceDetailsHolderViewSubcomponent.Builder builder);

    /**
     * A new subcomponent is built for each injection, so instances scoped to it are not shared
     * between two fragments of this type.
     */
    @Subcomponent(modules = DeviceDetailsHolderModule.class)
    public interface DeviceDetailsHolderViewSubcomponent extends AndroidInjector<DeviceDetailsHolderView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceDetailsHolderView> {
        }
    }
}
