/*
 * Creates a new PrileNoBuilder bound to the held ViewComponentImpl on each get(), supplying
 * PrileNoSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class PrileNoSubcomponentBuilderProvider implements Provider<PrileNoSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public PrileNoSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public PrileNoSubcomponent.Builder get() {
    return component.new PrileNoBuilder();
  }
}
