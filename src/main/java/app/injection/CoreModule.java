/*
 * Provides the navigation helpers FragmentAdder, SimpleFragmentAdder, FragmentPopper and
 * BasicFragmentAdder, each built with its no-argument constructor and marked @Singleton, so a
 * component carrying that scope creates each one once and hands the same instance to every
 * injection site.
 */
package app.injection;

import app.navigation2.BasicFragmentAdder;
import app.navigation2.FragmentAdder;
import app.navigation2.FragmentPopper;
import app.navigation2.SimpleFragmentAdder;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CoreModule {
    @Provides
    @Singleton
    public FragmentAdder provideFragmentAdder() {
        return new FragmentAdder();
    }

    @Provides
    @Singleton
    public SimpleFragmentAdder provideSimpleFragmentAdder() {
        return new SimpleFragmentAdder();
    }

    @Provides
    @Singleton
    public FragmentPopper provideFragmentPopper() {
        return new FragmentPopper();
    }

    @Provides
    @Singleton
    public BasicFragmentAdder provideBasicFragmentAdder() {
        return new BasicFragmentAdder();
    }
}
