/*
 * Dagger subcomponent with no modules that injects a DialogGroupingView. Its other bindings come
 * from the parent component.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogGroupingSubcomponent
        extends AndroidInjector<DialogGroupingView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DialogGroupingView> {

    }
}
