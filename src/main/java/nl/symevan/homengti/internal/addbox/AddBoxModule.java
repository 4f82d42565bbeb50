/*
 * Supplies AddBoxPresenter by asking a ViewModel provider tied to the AddBoxView for it, with
 * AddBoxPresenter::new as the factory.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class AddBoxModule {

    @Provides
    static AddBoxPresenter provideAddBoxPresenter(AddBoxView addBoxView) {
        return ViewModelUtils.createProvider(addBoxView, AddBoxPresenter::new).get(AddBoxPresenter.class);
    }

}
