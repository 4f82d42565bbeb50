/*
 * Each get() returns a new AddBox subcomponent builder, created as an inner instance of the
 * ViewComponentImpl passed to the constructor.
 */
package app.injection;

import javax.inject.Provider;

public class AddBoxBuilderProvider implements Provider<AddBoxSubcomponent.AddBoxSubcomponentBuilder> {
    public final ViewComponentImpl viewComponent;

    public AddBoxBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public AddBoxSubcomponent.AddBoxSubcomponentBuilder get() {
        return viewComponent.new AddBoxSubcomponentBuilder();
    }
}
