/*
 * Declares the Dagger subcomponent that injects a PowerUpLedInfoView with PowerUpLedInfoModule's
 * bindings; its AndroidInjector.Builder receives the view instance before build().
 */
package app.injection;

import app.powerup.ledinfo.PowerUpLedInfoModule;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PowerUpLedInfoModule.class}
)
public interface PowerUpLedInfoSubcomponent extends AndroidInjector<PowerUpLedInfoView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PowerUpLedInfoView> { }
}
