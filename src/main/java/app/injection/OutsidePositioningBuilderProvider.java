package app.injection;

import javax.inject.Provider;

public class OutsidePositioningBuilderProvider
        implements Provider<OutsidePositioningSubcomponent.Builder> {

    public final AppComponent appComponent;

    public OutsidePositioningBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public OutsidePositioningSubcomponent.Builder get() {
        // Each call returns a new builder bound to this AppComponent instance.
        return this.appComponent.new OutsidePositioningBuilder();
    }
}
