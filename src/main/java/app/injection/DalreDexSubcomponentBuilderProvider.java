/*
 * Creates a new DalreDexBuilder bound to the held ViewComponentImpl on each get(), supplying
 * DalreDexSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class DalreDexSubcomponentBuilderProvider implements Provider<DalreDexSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public DalreDexSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public DalreDexSubcomponent.Builder get() {
    return component.new DalreDexBuilder();
  }
}
