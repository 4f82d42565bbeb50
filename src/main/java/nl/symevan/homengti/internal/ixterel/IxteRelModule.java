package nl.symevan.homengti.internal.ixterel;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

/**
 * Supplies the presenter for IxteRelView. It is looked up through the view, not constructed
 * here.
 */
@Module
public abstract class IxteRelModule {

    @Provides
    static IxteRelPresenter provideIxteRelPresenter(IxteRelView view) {
        return ViewModelUtils.getViewModel(view, IxteRelPresenter.class);
    }

}
