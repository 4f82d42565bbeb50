/*
 * Each get() returns a new IndoorPositioningBuilder, created as an inner instance of the stored
 * ViewComponentImpl and typed as IndoorPositioningSubcomponent.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceUnpairBuilderProvider implements Provider<IndoorPositioningSubcomponent.Builder>
{
  public final ViewComponentImpl component;

  public DeviceUnpairBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public IndoorPositioningSubcomponent.Builder get()
  {
    return component.new IndoorPositioningBuilder();
  }
}
