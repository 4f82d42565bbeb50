/*
 * Each get() returns a new BoosterCableConnBuilder, created as an inner instance of the stored
 * ViewComponentImpl and typed as BoosterCableConnSubcomponent.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class ExtendingBuilderProvider implements Provider<BoosterCableConnSubcomponent.Builder>
{
  public final ViewComponentImpl component;

  public ExtendingBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public BoosterCableConnSubcomponent.Builder get()
  {
    return component.new BoosterCableConnBuilder();
  }
}
