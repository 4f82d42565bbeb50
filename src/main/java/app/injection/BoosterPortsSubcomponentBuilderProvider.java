/*
 * Each get() creates a new BoosterPortsBuilder as an inner-class instance of the held
 * ViewComponentImpl, yielding BoosterPortsSubcomponent builders tied to that component.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterPortsSubcomponentBuilderProvider implements Provider<BoosterPortsSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public BoosterPortsSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public BoosterPortsSubcomponent.Builder get() {
    return component.new BoosterPortsBuilder();
  }
}
