/*
 * Injector for a single BoosterHelpView; the view is seeded through the builder, and HelpModule
 * plus the parent graph supply its members.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = app.booster.help.di.HelpModule.class)
public interface BoosterHelpSubcomponent extends AndroidInjector<BoosterHelpView> {
    @Subcomponent.Builder
    abstract public class Builder extends AndroidInjector.Builder<BoosterHelpView> {}
}
