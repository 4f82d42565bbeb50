/*
 * Declares the Dagger subcomponent that injects a BriviVikSuggestionCableView with
 * SuggestionViewModule, the module the other suggestion views in this package also install; the
 * Builder seeds the view.
 */
package app.injection;

import app.wlan.suggestions.inject.SuggestionViewModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SuggestionViewModule.class})
public interface BriviVikSuggestionCableSubcomponent extends AndroidInjector<BriviVikSuggestionCableView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionCableView> { }
}
