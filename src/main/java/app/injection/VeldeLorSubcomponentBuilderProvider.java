/*
 * Creates a new VeldeLorBuilder bound to the held ViewComponentImpl on each get(), supplying
 * VeldeLorSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class VeldeLorSubcomponentBuilderProvider implements Provider<VeldeLorSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public VeldeLorSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public VeldeLorSubcomponent.Builder get() {
    return component.new VeldeLorBuilder();
  }
}
