/*
 * Creates a new DalroRexBuilder bound to the held ViewComponentImpl on each get(), supplying
 * DalroRexSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class DalroRexSubcomponentBuilderProvider implements Provider<DalroRexSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public DalroRexSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public DalroRexSubcomponent.Builder get() {
    return component.new DalroRexBuilder();
  }
}
