package app.injection;

import javax.inject.Provider;

public class BoosterAttentionBuilderProvider
        implements Provider<BoosterAttentionSubcomponent.Builder> {

    public final AppComponent appComponent;

    public BoosterAttentionBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public BoosterAttentionSubcomponent.Builder get() {
        // Each call returns a new builder bound to this AppComponent instance.
        return this.appComponent.new BoosterAttentionBuilder();
    }
}
