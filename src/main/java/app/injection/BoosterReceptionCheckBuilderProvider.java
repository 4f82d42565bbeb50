package app.injection;

import javax.inject.Provider;

public class BoosterReceptionCheckBuilderProvider
        implements Provider<BoosterReceptionCheckSubcomponent.Builder> {

    public final ViewComponentImpl appComponent;

    public BoosterReceptionCheckBuilderProvider(ViewComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterReceptionCheckSubcomponent.Builder get() {
        // Each call returns a new builder bound to this component instance, because it is an
        // inner class.
        return this.appComponent.new BoosterReceptionCheckBuilder();
    }
}
