/*
 * Dagger module whose only provider builds an AddBoxViewModel for a given AddBoxView by handing
 * ViewModelHelper the no-argument constructor reference as the creation step.
 */
package app.addbox.inject;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AddBoxModule {

    @Provides
    public static AddBoxViewModel provideAddBoxViewModel(AddBoxView view){
        return ViewModelHelper.provideViewModel(view, AddBoxViewModel::new).get(AddBoxViewModel.class);
    }
}
