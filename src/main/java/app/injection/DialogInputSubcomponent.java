/*
 * Dagger subcomponent with no modules that injects a DialogInputView. Its other bindings come from
 * the parent component.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogInputSubcomponent
        extends AndroidInjector<DialogInputView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DialogInputView> {

    }
}
