/*
 * Dagger subcomponent that injects a ConnectionTestView using ConnectionTestModule. Its Builder is
 * seeded with the view instance, so module providers can depend on that view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import app.connectiontest.ConnectionTestModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ConnectionTestModule.class)
public interface ConnectionTestSubcomponent
        extends AndroidInjector<ConnectionTestView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<ConnectionTestView> {
    }
}
