package app.injection;

import javax.inject.Provider;

public class BoosterPositioningBuilderProvider
        implements Provider<BoosterPositioningSubcomponent.Builder> {

    public final AppComponent appComponent;

    public BoosterPositioningBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterPositioningSubcomponent.Builder get() {
        // Each call returns a new builder bound to this AppComponent instance.
        return this.appComponent.new BoosterPositioningBuilder();
    }
}
