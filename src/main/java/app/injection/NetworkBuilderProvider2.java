package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new CalteTixSubcomponent builder bound to this component.
 */
public class NetworkBuilderProvider2 implements Provider<CalteTixSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public NetworkBuilderProvider2(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public CalteTixSubcomponent.Builder get() {
        return component.new CalteTixSubcomponentBuilder();
    }
}
