/*
 * Declares the Dagger subcomponent injecting BriviVikSuggestionIBPositionView through
 * SuggestionViewModule, like its sibling suggestion subcomponents; the nested
 * AndroidInjector.Builder accepts the view instance, then builds the subcomponent.
 */
package app.injection;

import app.wlan.suggestions.inject.SuggestionViewModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SuggestionViewModule.class})
public interface BriviVikSuggestionIBPositionSubcomponent extends AndroidInjector<BriviVikSuggestionIBPositionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionIBPositionView> { }
}
