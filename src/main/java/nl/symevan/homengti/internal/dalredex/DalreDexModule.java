/*
 * Dagger module that supplies DalreDexPresenter by asking ViewModelUtils for a provider tied to
 * the view and then getting the presenter class from it.
 */
package nl.symevan.homengti.internal.dalredex;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DalreDexModule {

    @Provides
    static DalreDexPresenter providePresenter(DalreDexView dalreDexView, NHClient client) {
        // The lambda runs only when the provider invokes it; createPresenter then builds a
        // presenter around the captured client.
        return ViewModelUtils.createProvider(dalreDexView, () -> createPresenter(client)).get(DalreDexPresenter.class);
    }

    private static DalreDexPresenter createPresenter(NHClient client) {
        return new DalreDexPresenter(client);
    }
}
