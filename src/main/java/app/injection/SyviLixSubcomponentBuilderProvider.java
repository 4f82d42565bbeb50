/*
 * Creates a new SyviLixBuilder bound to the held ViewComponentImpl on each get(), supplying
 * SyviLixSubcomponent builders without caching any of them.
 */
package app.injection;

import javax.inject.Provider;

public class SyviLixSubcomponentBuilderProvider implements Provider<SyviLixSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public SyviLixSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public SyviLixSubcomponent.Builder get() {
    return component.new SyviLixBuilder();
  }
}
