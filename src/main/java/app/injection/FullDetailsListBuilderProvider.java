/*
 * Each get() returns a new FullDetailsList subcomponent builder, bound as an inner instance to the
 * held ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class FullDetailsListBuilderProvider implements Provider<FullDetailsListSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public FullDetailsListBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public FullDetailsListSubcomponent.Builder get() {
        return viewComponent.new FullDetailsListSubcomponentBuilder();
    }
}
