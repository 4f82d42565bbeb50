/*
 * Dagger module supplying a CalteTixInformationViewModel looked up for the given
 * CalteTixInformationView through ViewModelHelper.getViewModel. The binding has no scope, so each
 * injection repeats the lookup.
 */
package app.caltetix.information;

import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class CalteTixInformationModule {

    @Provides
    public static CalteTixInformationViewModel provideViewModel(CalteTixInformationView fragment) {
        return ViewModelHelper.getViewModel(fragment, CalteTixInformationViewModel.class);
    }
}
