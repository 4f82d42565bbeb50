/*
 * Each get() returns a new BoosterConnectionTypeBuilder, created as an inner instance of the
 * stored ViewComponentImpl and typed as BoosterConnectionTypeSubcomponent.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class StorageBuilderProvider implements Provider<BoosterConnectionTypeSubcomponent.Builder>
{
  public final ViewComponentImpl component;

  public StorageBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public BoosterConnectionTypeSubcomponent.Builder get()
  {
    return component.new BoosterConnectionTypeBuilder();
  }
}
