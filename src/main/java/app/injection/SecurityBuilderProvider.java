package app.injection;

import javax.inject.Provider;

/**
 * Creates a new BriviVikSuggestionWlanRangeSubcomponent builder per call; the builder is not
 * cached.
 */
public class SecurityBuilderProvider implements Provider<BriviVikSuggestionWlanRangeSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public SecurityBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSuggestionWlanRangeSubcomponent.Builder get() {
        return component.new BriviVikSuggestionWlanRangeSubcomponentBuilder();
    }
}
