/*
 * Dagger subcomponent that injects FullDetailsListView using DetailsModule plus parent bindings.
 * Its AndroidInjector.Builder seeds the view before build().
 */
package app.injection;

import app.details.ui.DetailsModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DetailsModule.class)
public interface FullDetailsListSubcomponent extends AndroidInjector<FullDetailsListView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDetailsListView>
    {
    }
}
