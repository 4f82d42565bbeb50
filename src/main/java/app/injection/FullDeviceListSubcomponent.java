/*
 * Dagger subcomponent that injects FullDeviceListView using FullDeviceListModule plus parent
 * bindings. Its AndroidInjector.Builder seeds the view before build().
 */
package app.injection;

import app.devicelist2.FullDeviceListModule;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FullDeviceListModule.class)
public interface FullDeviceListSubcomponent extends AndroidInjector<FullDeviceListView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListView>
    {
    }
}
