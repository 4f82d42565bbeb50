/*
 * Supplies ExtendingInformationPresenter as a ViewModel looked up for the given view through
 * ViewModelUtils.
 */
package nl.symevan.homengti.internal.veldelor.extendinginformation;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class ExtendingInformationModule {
    @Provides
    static ExtendingInformationPresenter provideExtendingInformationPresenter(ExtendingInformationView fragment) {
        return ViewModelUtils.getViewModel(fragment, ExtendingInformationPresenter.class);
    }
}
