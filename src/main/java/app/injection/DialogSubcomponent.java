/*
 * Lists no modules, so DialogView gets only parent component bindings. The Builder seeds the view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogSubcomponent extends AndroidInjector<DialogView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogView>
    {
    }
}
