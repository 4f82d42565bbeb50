/*
 * Supplies the HelpViewModel that Dagger injects into BoosterHelpView. It hands ViewModelHelper
 * the view and HelpViewModel's no-argument constructor, then asks the result for the HelpViewModel
 * class.
 */
package app.booster.help.di;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {

    @Provides
    public static HelpViewModel provideHelpViewModel(BoosterHelpView view) {
        return ViewModelHelper.provideViewModel(view, HelpViewModel::new).get(HelpViewModel.class);
    }
}
