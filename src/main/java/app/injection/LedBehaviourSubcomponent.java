/*
 * Declares a Dagger subcomponent for LedBehaviourView that installs no module, so the view is
 * injected only from parent bindings.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LedBehaviourSubcomponent extends AndroidInjector<LedBehaviourView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LedBehaviourView> {

    }

}
