/*
 * Dagger module that gets a BriviVikImprovementView's BriviVikImprovementViewModel from
 * ViewModelHelper, with BriviVikImprovementViewModel::new as the creator.
 */
package brivivik.improvement.model;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BriviVikImprovementModule {

    @Provides
    public static BriviVikImprovementViewModel provideViewModel(BriviVikImprovementView view) {
        return ViewModelHelper.provideViewModel(view, BriviVikImprovementViewModel::new).get(BriviVikImprovementViewModel.class);
    }

}
