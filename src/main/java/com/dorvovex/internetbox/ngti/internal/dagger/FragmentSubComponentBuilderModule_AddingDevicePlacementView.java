/*
 * Declares a Dagger subcomponent that injects DevicePlacementView with DevicePlacementModule's
 * bindings. The subcomponent's builder is contributed, keyed by the view class, to the injector
 * factory map of any component that installs this module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementModule;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDevicePlacementView {
    private FragmentSubComponentBuilderModule_AddingDevicePlacementView() {
    }

    /**
     * Puts the builder into the AndroidInjector factory map under DevicePlacementView.class; a
     * duplicate binding for that key in the same component breaks the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DevicePlacementView.class)
    abstract AndroidInjector.Factory<?> bind(DevicePlacementViewSubcomponent.Builder builder);

    /**
     * As a child of the installing component, the subcomponent can use the parent's bindings along
     * with those of DevicePlacementModule.
     */
    @Subcomponent(modules = DevicePlacementModule.class)
    public interface DevicePlacementViewSubcomponent extends AndroidInjector<DevicePlacementView> {
        /**
         * The builder is seeded with the view instance before it creates the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DevicePlacementView> {
        }
    }
}
