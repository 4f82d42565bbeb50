/*
 * Each get() returns a new ConnectionTestBuilder, created as an inner instance of the stored
 * ViewComponentImpl, to serve as a ConnectionTestSubcomponent.Builder.
 */
package app.injection;

import javax.inject.Provider;

public class CalteTixBuilderProvider implements Provider<ConnectionTestSubcomponent.Builder>
{
  public final ViewComponentImpl component;

  public CalteTixBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public ConnectionTestSubcomponent.Builder get()
  {
    return component.new ConnectionTestBuilder();
  }
}
