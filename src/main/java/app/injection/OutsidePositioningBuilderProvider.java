package app.injection;

import javax.inject.Provider;

public class OutsidePositioningBuilderProvider
        implements Provider<OutsidePositioningSubcomponent.Builder> {

    public final ViewComponentImpl appComponent;

    public OutsidePositioningBuilderProvider(ViewComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public OutsidePositioningSubcomponent.Builder get() {
        // Each call returns a new builder bound to this component instance.
        return this.appComponent.new OutsidePositioningBuilder();
    }

    /**
     * Returns a fresh BriviVikSuggestionCableSubcomponent builder per call; a null component fails
     * here with NullPointerException.
     */
    public static class BriviVikSuggestionCable implements Provider<BriviVikSuggestionCableSubcomponent.Builder> {
        public final ViewComponentImpl component;

        public BriviVikSuggestionCable(final ViewComponentImpl component) {
            this.component = component;
        }

        @Override
        public BriviVikSuggestionCableSubcomponent.Builder get() {
            return component.new BriviVikSuggestionCableSubcomponentBuilder();
        }
    }
}
