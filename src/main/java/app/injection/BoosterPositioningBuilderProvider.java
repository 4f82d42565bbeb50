package app.injection;

import javax.inject.Provider;

public class BoosterPositioningBuilderProvider
        implements Provider<BoosterPositioningSubcomponent.Builder> {

    public final ViewComponentImpl appComponent;

    public BoosterPositioningBuilderProvider(ViewComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterPositioningSubcomponent.Builder get() {
        // Each call returns a new builder bound to this component instance.
        return this.appComponent.new BoosterPositioningBuilder();
    }
}
