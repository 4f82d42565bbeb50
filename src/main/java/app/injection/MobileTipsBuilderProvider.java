package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh BriviVikSuggestionIBPositionSubcomponent builder per call. A null component
 * throws NullPointerException at get().
 */
public class MobileTipsBuilderProvider implements Provider<BriviVikSuggestionIBPositionSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public MobileTipsBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSuggestionIBPositionSubcomponent.Builder get() {
        return component.new BriviVikSuggestionIBPositionSubcomponentBuilder();
    }
}
