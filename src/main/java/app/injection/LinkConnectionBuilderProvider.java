package app.injection;

import javax.inject.Provider;

/**
 * Returns a new BriviVikSuggestionIBStatusSubcomponent builder per call. A null component throws
 * NullPointerException at get().
 */
public class LinkConnectionBuilderProvider implements Provider<BriviVikSuggestionIBStatusSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public LinkConnectionBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSuggestionIBStatusSubcomponent.Builder get() {
        return component.new BriviVikSuggestionIBStatusSubcomponentBuilder();
    }
}
