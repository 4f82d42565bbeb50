/*
 * Lists no modules, so DialogLoadingView is injected only from bindings that parent components
 * expose. The Builder seeds the view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogLoadingSubcomponent extends AndroidInjector<DialogLoadingView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogLoadingView>
    {
    }
}
