package app.injection;

import javax.inject.Provider;

public class NoLocalNetworkErrorBuilderProvider implements Provider<NoLocalNetworkErrorSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public NoLocalNetworkErrorBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public NoLocalNetworkErrorSubcomponent.Builder get() {
        // A new builder per call; the inner-class creation ties it to this viewComponent instance.
        return viewComponent.new NoLocalNetworkErrorSubcomponentBuilder();
    }
}
