/*
 * Dagger module that supplies SysaVelPresenter through a provider from
 * ViewModelUtils.createProvider, built on the view, with createPresenter wrapping the injected
 * Settings as the lambda that builds it.
 */
package nl.symevan.homengti.internal.sysavel;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class SysaVelModule {

    @Provides
    static SysaVelPresenter providePresenter(final SysaVelView view, final Settings settings) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(settings))
                .get(SysaVelPresenter.class);
    }

    private static SysaVelPresenter createPresenter(final Settings settings) {
        return new SysaVelPresenter(settings);
    }
}
