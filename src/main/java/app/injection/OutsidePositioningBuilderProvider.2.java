package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh BriviVikSuggestionCableSubcomponent builder per call; a null component fails
 * here with NullPointerException.
 */
public class OutsidePositioningBuilderProvider implements Provider<BriviVikSuggestionCableSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public OutsidePositioningBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSuggestionCableSubcomponent.Builder get() {
        return component.new BriviVikSuggestionCableSubcomponentBuilder();
    }
}
