/*
 * Returns a new grouping-dialog subcomponent builder on each get(), made as an inner object of the
 * stored ViewComponentImpl and bound to it.
 */
package app.injection;

import javax.inject.Provider;

public class DialogGroupingBuilderProvider implements Provider<DialogGroupingSubcomponent.Builder> {
    public final ViewComponentImpl component;


    public DialogGroupingBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogGroupingSubcomponent.Builder get() {
        return component.new DialogGroupingBuilderImpl();
    }
}
