/*
 * Each get() creates a new builder for the FullDetailsIconList subcomponent, as an inner instance
 * of the ViewComponentImpl given at construction.
 */
package app.injection;

import javax.inject.Provider;

public class FullDetailsIconListBuilderProvider implements Provider<FullDetailsIconListSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public FullDetailsIconListBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public FullDetailsIconListSubcomponent.Builder get() {
        return viewComponent.new FullDetailsIconListSubcomponentBuilder();
    }
}
