/*
 * Supplies a new DialogPictureSubcomponent.Builder on each get() call, creating it as an
 * inner-class instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DialogPictureBuilderProvider implements Provider<DialogPictureSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public DialogPictureBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogPictureSubcomponent.Builder get() {
        return component.new DialogPictureSubcomponentBuilder();
    }
}
