package app.injection;

import javax.inject.Provider;

/**
 * Creates a new BriviVikSubcomponent builder on every get(); builders are never reused.
 */
public class InstallationFlowBuilderProvider implements Provider<BriviVikSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public InstallationFlowBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BriviVikSubcomponent.Builder get() {
        return component.new BriviVikSubcomponentBuilder();
    }
}
