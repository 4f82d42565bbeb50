package app.injection;

import javax.inject.Provider;

public class OfflineTipsSubcomponentBuilderProvider implements Provider<OfflineTipsSubcomponent.Builder> {
  public final AppComponent component;

  public OfflineTipsSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public OfflineTipsSubcomponent.Builder get() {
    // Returns a new builder on each call, as an inner class of the held component.
    return component.new OfflineTipsBuilder();
  }
}
