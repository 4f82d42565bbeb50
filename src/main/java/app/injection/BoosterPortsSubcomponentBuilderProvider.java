package app.injection;

import javax.inject.Provider;

public class BoosterPortsSubcomponentBuilderProvider implements Provider<BoosterPortsSubcomponent.Builder> {
  public final AppComponent component;

  public BoosterPortsSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public BoosterPortsSubcomponent.Builder get() {
    return component.new BoosterPortsBuilder();
  }
}
