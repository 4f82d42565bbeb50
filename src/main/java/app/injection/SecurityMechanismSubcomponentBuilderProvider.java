/*
 * Each get() instantiates a new SecurityMechanismBuilder as an inner-class object of the held
 * ViewComponentImpl, producing SecurityMechanismSubcomponent builders.
 */
package app.injection;

import javax.inject.Provider;

public class SecurityMechanismSubcomponentBuilderProvider implements Provider<SecurityMechanismSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public SecurityMechanismSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public SecurityMechanismSubcomponent.Builder get() {
    return component.new SecurityMechanismBuilder();
  }
}
