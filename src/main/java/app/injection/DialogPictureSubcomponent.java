/*
 * Lists no modules, so DialogPictureView is injected only from bindings that parent components
 * expose. The Builder seeds the view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface DialogPictureSubcomponent extends AndroidInjector<DialogPictureView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogPictureView>
    {
    }
}
