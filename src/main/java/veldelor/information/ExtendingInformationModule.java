/*
 * Provides the extending-information view model for a view by asking ViewModelHelper for it by
 * class, with no custom factory because the model takes no arguments.
 */
package veldelor.information;

import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ExtendingInformationModule {

    @Provides
    public static ExtendingInformationViewModel provideViewModel(ExtendingInformationView fragment) {
        return ViewModelHelper.getViewModel(fragment, ExtendingInformationViewModel.class);
    }
}
