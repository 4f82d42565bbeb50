package app.injection;

import app.wlan.suggestions.inject.SuggestionViewModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BriviVikSuggestionWlanPositionView using the shared SuggestionViewModule. Those bindings
 * live only as long as this subcomponent.
 */
@Subcomponent(modules = {SuggestionViewModule.class})
public interface BriviVikSuggestionWlanPositionSubcomponent extends AndroidInjector<BriviVikSuggestionWlanPositionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionWlanPositionView> { }
}
