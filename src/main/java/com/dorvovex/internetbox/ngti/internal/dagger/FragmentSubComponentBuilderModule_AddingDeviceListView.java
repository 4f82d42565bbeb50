/*
 * Declares a Dagger subcomponent that injects DeviceListView using DeviceListModule. Its builder
 * is registered, keyed by the view class, in the map of injector factories of the component that
 * installs this module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListView {
    private FragmentSubComponentBuilderModule_AddingDeviceListView() {
    }

    /**
     * Adds the builder under DeviceListView.class to the multibound AndroidInjector factory map;
     * the key must be unique within a component or the Dagger build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceListViewSubcomponent.Builder builder);

    @Subcomponent(modules = DeviceListModule.class)
    public interface DeviceListViewSubcomponent extends AndroidInjector<DeviceListView> {
        /**
         * The builder receives the view as its seed instance before it creates the subcomponent,
         * making that view injectable inside DeviceListModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceListView> {
        }
    }
}
