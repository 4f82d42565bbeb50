/*
 * Fills PopupActivity's fragmentInjector field from a provider. injectMembers casts its argument
 * to PopupActivity, injectActivity fetches one value from the provider, and the static
 * injectFragmentInjector performs the field assignment.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public PopupActivity_MembersInjector() {
    }

    public PopupActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a PopupActivity fails this cast with a ClassCastException.
        injectActivity((PopupActivity) instance);

    }

    public void injectActivity(PopupActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());

    }

    public static void injectFragmentInjector(PopupActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {

        instance.fragmentInjector = fragmentInjector;
    }

}
