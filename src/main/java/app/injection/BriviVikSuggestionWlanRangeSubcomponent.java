/*
 * Declares the Dagger subcomponent injecting BriviVikSuggestionWlanRangeView from
 * SuggestionViewModule plus the parent graph; the nested Builder receives the view instance as its
 * seed before building.
 */
package app.injection;

import app.wlan.suggestions.inject.SuggestionViewModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SuggestionViewModule.class})
public interface BriviVikSuggestionWlanRangeSubcomponent extends AndroidInjector<BriviVikSuggestionWlanRangeView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionWlanRangeView> { }
}
