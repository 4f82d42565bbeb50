/*
 * Each get() returns a new PairingBuilder, created as an inner instance of the stored
 * ViewComponentImpl and typed as PairingSubcomponent2.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class ViewBuilderProvider implements Provider<PairingSubcomponent2.Builder>
{
  public final ViewComponentImpl component;

  public ViewBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public PairingSubcomponent2.Builder get()
  {
    return component.new PairingBuilder();
  }
}
