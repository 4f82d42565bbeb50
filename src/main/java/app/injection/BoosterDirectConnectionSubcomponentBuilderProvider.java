/*
 * Returns a new BoosterDirectConnectionBuilder, an inner-class object of the stored
 * ViewComponentImpl, on each get(); builders are not cached or reused between calls.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterDirectConnectionSubcomponentBuilderProvider implements Provider<BoosterDirectConnectionSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public BoosterDirectConnectionSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public BoosterDirectConnectionSubcomponent.Builder get() {
    return component.new BoosterDirectConnectionBuilder();
  }
}
