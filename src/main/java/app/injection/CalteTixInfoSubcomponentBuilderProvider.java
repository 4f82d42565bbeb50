/*
 * Each get() returns a new CalteTixInfoBuilder created as an inner object of the stored
 * ViewComponentImpl, so every CalteTixInfoSubcomponent builder belongs to that component.
 */
package app.injection;

import javax.inject.Provider;

public class CalteTixInfoSubcomponentBuilderProvider implements Provider<CalteTixInfoSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public CalteTixInfoSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public CalteTixInfoSubcomponent.Builder get() {
    return component.new CalteTixInfoBuilder();
  }
}
