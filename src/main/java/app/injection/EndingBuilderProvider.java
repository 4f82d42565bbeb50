package app.injection;

import javax.inject.Provider;

/**
 * Returns a new SyraVanSubcomponent2 builder bound to this component instance on
 * every get().
 */
public class EndingBuilderProvider implements Provider<SyraVanSubcomponent2.Builder>
{
  public final ViewComponentImpl component;

  public EndingBuilderProvider(ViewComponentImpl component)
  {
    this.component = component;
  }

  @Override
  public SyraVanSubcomponent2.Builder get()
  {
    return component.new SyraVanBuilder2();
  }
}
