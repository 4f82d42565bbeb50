/*
 * Dagger module that supplies SyviLixPresenter: providePresenter gets a provider from
 * ViewModelUtils.createProvider, built on the view, and asks it for the presenter class, with the
 * createPresenter lambda wrapping the injected client.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class SyviLixModule {

    @Provides
    static SyviLixPresenter providePresenter(final SyviLixView view, final NHClient client) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(client))
                .get(SyviLixPresenter.class);
    }

    private static SyviLixPresenter createPresenter(final NHClient client) {
        return new SyviLixPresenter(client);
    }
}
