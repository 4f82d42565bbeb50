/*
 * Creates a new SysaVelBuilder bound to the held ViewComponentImpl on each get(), supplying
 * SysaVelSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class SysaVelSubcomponentBuilderProvider implements Provider<SysaVelSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public SysaVelSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public SysaVelSubcomponent.Builder get() {
    return component.new SysaVelBuilder();
  }
}
