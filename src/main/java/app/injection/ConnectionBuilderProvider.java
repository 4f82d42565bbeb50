package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new IxteRelSubcomponent builder bound to this component.
 */
public class ConnectionBuilderProvider implements Provider<IxteRelSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public ConnectionBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public IxteRelSubcomponent.Builder get() {
        return component.new IxteRelSubcomponentBuilder();
    }
}
