/*
 * Dagger module with five static providers, one for each WLAN suggestion view type, and each
 * builds a SuggestionViewModel for its view through ViewModelHelper using the no-argument
 * constructor. The @Named qualifiers keep these five bindings of one type apart, so an injection
 * site must carry the matching name to receive one.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class SuggestionViewModule {

    @Provides
    @Named("CABLE_VIEW_NAMED")
    public static SuggestionViewModel provideCableViewModel(BriviVikSuggestionCableView view){
        // Only the view parameter type tells these five methods apart; their bodies are otherwise
        // identical.
        return ViewModelHelper.provideViewModel(view, SuggestionViewModel::new).get(SuggestionViewModel.class);
    }

    @Provides
    @Named("IB_STATUS_NAMED")
    public static SuggestionViewModel provideIbStatusViewModel(BriviVikSuggestionIBStatusView view){
        return ViewModelHelper.provideViewModel(view, SuggestionViewModel::new).get(SuggestionViewModel.class);
    }

    @Provides
    @Named("IB_POSITION_NAMED")
    public static SuggestionViewModel provideIbPositionViewModel(BriviVikSuggestionIBPositionView view){
        return ViewModelHelper.provideViewModel(view, SuggestionViewModel::new).get(SuggestionViewModel.class);
    }

    @Provides
    @Named("WLAN_POSITION_NAMED")
    public static SuggestionViewModel provideWlanPositionViewModel(BriviVikSuggestionWlanPositionView view){
        return ViewModelHelper.provideViewModel(view, SuggestionViewModel::new).get(SuggestionViewModel.class);
    }

    @Provides
    @Named("WLAN_RANGE_NAMED")
    public static SuggestionViewModel provideWlanRangeViewModel(BriviVikSuggestionWlanRangeView view){
        return ViewModelHelper.provideViewModel(view, SuggestionViewModel::new).get(SuggestionViewModel.class);
    }
}
