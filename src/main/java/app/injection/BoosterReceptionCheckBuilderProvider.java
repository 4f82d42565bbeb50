package app.injection;

import javax.inject.Provider;

public class BoosterReceptionCheckBuilderProvider
        implements Provider<BoosterReceptionCheckSubcomponent.Builder> {

    public final AppComponent appComponent;

    public BoosterReceptionCheckBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterReceptionCheckSubcomponent.Builder get() {
        // Each call returns a new builder bound to this AppComponent instance, because it is an
        // inner class.
        return this.appComponent.new BoosterReceptionCheckBuilder();
    }
}
