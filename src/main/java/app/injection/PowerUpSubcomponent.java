/*
 * Declares the Dagger subcomponent injecting PowerUpView with PowerUpModule's bindings; the nested
 * Builder seeds the view before building.
 */
package app.injection;

import app.powerup.PowerUpModule;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PowerUpModule.class}
)
public interface PowerUpSubcomponent extends AndroidInjector<PowerUpView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PowerUpView> { }
}
