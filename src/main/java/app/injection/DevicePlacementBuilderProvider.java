/*
 * Each get() returns a new BoosterAntennaConnBuilder, created as an inner instance of the stored
 * ViewComponentImpl and typed as BoosterAntennaConnSubcomponent.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class DevicePlacementBuilderProvider implements Provider<BoosterAntennaConnSubcomponent.Builder>
{
  public final ViewComponentImpl component;

  public DevicePlacementBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public BoosterAntennaConnSubcomponent.Builder get()
  {
    return component.new BoosterAntennaConnBuilder();
  }
}
