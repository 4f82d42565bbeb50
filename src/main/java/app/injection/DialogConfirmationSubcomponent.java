/*
 * Dagger subcomponent with no modules that injects a DialogConfirmationView. Its other bindings
 * come from the parent component.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogConfirmationSubcomponent
        extends AndroidInjector<DialogConfirmationView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DialogConfirmationView> {

    }
}
