/*
 * Each get() creates a new ChangeName subcomponent builder as an inner instance of the held
 * ViewComponentImpl; no builder is reused between calls.
 */
package app.injection;

import javax.inject.Provider;

public class ChangeNameBuilderProvider implements Provider<ChangeNameSubcomponent.ChangeNameSubcomponentBuilder> {
    public final ViewComponentImpl viewComponent;

    public ChangeNameBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public ChangeNameSubcomponent.ChangeNameSubcomponentBuilder get() {
        return viewComponent.new ChangeNameSubcomponentBuilder();
    }
}
