/*
 * Dagger module that supplies the IxteRelView's view model by requesting an IxteRelViewModel from
 * ViewModelHelper for that view.
 */
package app.ixterel;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class IxteRelModule {
    @Provides
    public static IxteRelViewModel provideViewModel(IxteRelView view) {
        return ViewModelHelper.getViewModel(view, IxteRelViewModel.class);
    }
}
