/*
 * Dagger subcomponent that injects FullDetailsIconListView with bindings from
 * FullDetailsIconListModule and its parents. Its AndroidInjector.Builder seeds the view before
 * build().
 */
package app.injection;

import mirinex.FullDetailsIconListModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FullDetailsIconListModule.class)
public interface FullDetailsIconListSubcomponent extends AndroidInjector<FullDetailsIconListView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDetailsIconListView>
    {
    }
}
