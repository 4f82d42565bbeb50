/*
 * Supplies Dagger with builders for BoosterSecurityInformationSubcomponent. Each get() creates a
 * new BoosterSecurityInformationBuilder, an inner class of ViewComponentImpl, bound to the
 * component given at construction.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterSecurityInformationBuilderProvider implements Provider<BoosterSecurityInformationSubcomponent.BoosterSecurityInformationSubcomponentBuilder>
{
  public final ViewComponentImpl component;

  public BoosterSecurityInformationBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public BoosterSecurityInformationSubcomponent.BoosterSecurityInformationSubcomponentBuilder get()
  {
    return component.new BoosterSecurityInformationBuilder();
  }
}
