/*
 * Supplies LedBehaviourSubcomponent2 builders, each a new LedBehaviour2Builder inner object of the
 * held ViewComponentImpl, created fresh on every get() call.
 */
package app.injection;

import javax.inject.Provider;

public class LedBehaviourSubcomponent2BuilderProvider implements Provider<LedBehaviourSubcomponent2.Builder> {
  public final ViewComponentImpl component;

  public LedBehaviourSubcomponent2BuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public LedBehaviourSubcomponent2.Builder get() {
    return component.new LedBehaviour2Builder();
  }
}
