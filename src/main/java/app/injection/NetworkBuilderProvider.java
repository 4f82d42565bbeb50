/*
 * Each get() returns a new BoosterSwitchonBuilder, created as an inner instance of the stored
 * ViewComponentImpl and typed as BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder.
 */
package app.injection;

import javax.inject.Provider;

public class NetworkBuilderProvider implements Provider<BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder>
{
  public final ViewComponentImpl component;

  public NetworkBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public BoosterSwitchonSubcomponent.BoosterSwitchonSubcomponentBuilder get()
  {
    return component.new BoosterSwitchonBuilder();
  }
}
