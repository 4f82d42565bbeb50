package app.injection;

import javax.inject.Provider;

public class BoosterAttentionBuilderProvider
        implements Provider<BoosterAttentionSubcomponent.Builder> {

    public final ViewComponentImpl appComponent;

    public BoosterAttentionBuilderProvider(ViewComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterAttentionSubcomponent.Builder get() {
        // Each call returns a new builder bound to this component instance.
        return this.appComponent.new BoosterAttentionBuilder();
    }
}
