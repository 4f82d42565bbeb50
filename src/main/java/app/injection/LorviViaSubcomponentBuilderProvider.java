/*
 * Creates a new LorviViaBuilder bound to the held ViewComponentImpl on each get(), supplying
 * LorviViaSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class LorviViaSubcomponentBuilderProvider implements Provider<LorviViaSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public LorviViaSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public LorviViaSubcomponent.Builder get() {
    return component.new LorviViaBuilder();
  }
}
