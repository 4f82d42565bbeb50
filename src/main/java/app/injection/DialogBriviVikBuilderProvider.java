/*
 * Returns a new DialogBriviVik subcomponent builder on each get(), created as an inner object of
 * the given ViewComponentImpl and so bound to that component.
 */
package app.injection;

import javax.inject.Provider;

public class DialogBriviVikBuilderProvider implements Provider<DialogBriviVikSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public DialogBriviVikBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogBriviVikSubcomponent.Builder get() {
        return component.new DialogBriviVikBuilderImpl();
    }
}
