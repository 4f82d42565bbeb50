/*
 * Creates a new LoadingSubcomponent builder on each get() as an inner instance of the held
 * ViewComponentImpl; builders are never cached or shared.
 */
package app.injection;

import javax.inject.Provider;

public class LoadingBuilderProvider implements Provider<LoadingSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public LoadingBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public LoadingSubcomponent.Builder get() {
        return component.new LoadingSubcomponentBuilder();
    }
}
