package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new BriviVikImprovementSubcomponent builder bound to this component.
 */
public class LedBehaviourBuilderProvider implements Provider<BriviVikImprovementSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public LedBehaviourBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikImprovementSubcomponent.Builder get() {
        return component.new BriviVikImprovementSubcomponentBuilder();
    }
}
