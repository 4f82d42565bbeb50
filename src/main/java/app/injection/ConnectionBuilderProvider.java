package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new ClassWithBuilder builder bound to this component.
 */
public class ConnectionBuilderProvider implements Provider<ClassWithBuilder.Builder> {
    public final ViewComponentImpl component;

    public ConnectionBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public ClassWithBuilder.Builder get() {
        return component.new ClassWithBuilderBuilder();
    }
}
