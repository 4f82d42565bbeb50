/*
 * Creates a new SyraVanBuilder bound to the held ViewComponentImpl on each get(), supplying
 * SyraVanSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class SyraVanSubcomponentBuilderProvider implements Provider<SyraVanSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public SyraVanSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public SyraVanSubcomponent.Builder get() {
    return component.new SyraVanBuilder();
  }
}
