package app.injection;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installs no modules, so DialogBriviVikView sees only bindings from parent components.
 */
@Subcomponent()
public interface DialogBriviVikSubcomponent extends AndroidInjector<DialogBriviVikView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogBriviVikView>
    {
    }
}
