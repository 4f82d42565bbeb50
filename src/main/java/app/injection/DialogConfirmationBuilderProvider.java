/*
 * Each get() yields a fresh confirmation-dialog subcomponent builder, created as an inner object
 * of the held ViewComponentImpl instance and tied to that component.
 */
package app.injection;

import javax.inject.Provider;

public class DialogConfirmationBuilderProvider implements Provider<DialogConfirmationSubcomponent.Builder> {
    public final app.injection.ViewComponentImpl component;


    public DialogConfirmationBuilderProvider(app.injection.ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogConfirmationSubcomponent.Builder get() {
        return component.new DialogConfirmationBuilderImpl();
    }
}
