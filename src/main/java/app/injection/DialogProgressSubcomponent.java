/*
 * Lists no modules, so DialogProgressView is injected only from bindings that parent components
 * expose. The Builder seeds the view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogProgressSubcomponent extends AndroidInjector<DialogProgressView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogProgressView>
    {
    }
}
