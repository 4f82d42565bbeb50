/*
 * Dagger module that supplies the PrileNoPresenter for a PrileNoView by fetching it through
 * ViewModelUtils.getViewModel, scoped to that view.
 */
package nl.symevan.homengti.internal.prileno;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class PrileNoModule {

    @Provides
    static PrileNoPresenter providePresenter(PrileNoView view) {
        return ViewModelUtils.getViewModel(view, PrileNoPresenter.class);
    }
}
