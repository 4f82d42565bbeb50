package app.injection;

import javax.inject.Provider;

public class SyraVanSubcomponentBuilderProvider implements Provider<SyraVanSubcomponent.Builder> {
  public final AppComponent component;

  public SyraVanSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public SyraVanSubcomponent.Builder get() {
    // Creates a new builder on each call, with the held component as its parent.
    return component.new SyraVanBuilder();
  }
}
