/*
 * Declares the Dagger subcomponent that injects BriviVikSuggestionIBStatusView; it installs
 * SuggestionViewModule alongside the parent's bindings, and its Builder takes the view before
 * build().
 */
package app.injection;

import app.wlan.suggestions.inject.SuggestionViewModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SuggestionViewModule.class})
public interface BriviVikSuggestionIBStatusSubcomponent extends AndroidInjector<BriviVikSuggestionIBStatusView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionIBStatusView> { }
}
