package app.injection;

import javax.inject.Provider;

/**
 * Creates a new BriviVikSuggestionWlanPositionSubcomponent builder on each call; a null component
 * throws NullPointerException there.
 */
public class OfflineTipsBuilderProvider implements Provider<BriviVikSuggestionWlanPositionSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public OfflineTipsBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSuggestionWlanPositionSubcomponent.Builder get() {
        return component.new BriviVikSuggestionWlanPositionSubcomponentBuilder();
    }
}
