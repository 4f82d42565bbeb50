package app.injection;

import javax.inject.Provider;

public class BoosterWindowPrepBuilderProvider
        implements Provider<BoosterWindowPrepSubcomponent.BoosterWindowPrepSubcomponentBuilder> {

    public final ViewComponentImpl appComponent;

    public BoosterWindowPrepBuilderProvider(ViewComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterWindowPrepSubcomponent.BoosterWindowPrepSubcomponentBuilder get() {
        // Each call returns a new builder. As an inner class, it is bound to this component
        // instance.
        return this.appComponent.new BoosterWindowPrepBuilder();
    }
}
