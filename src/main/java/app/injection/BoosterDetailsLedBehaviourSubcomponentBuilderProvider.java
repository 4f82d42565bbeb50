/*
 * Supplies a fresh BoosterDetailsLedBehaviourSubcomponent.Builder on every get() by instantiating
 * ViewComponentImpl's inner class BoosterDetailsLedBehaviourBuilder, so each builder is bound to
 * the held component.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterDetailsLedBehaviourSubcomponentBuilderProvider implements Provider<BoosterDetailsLedBehaviourSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public BoosterDetailsLedBehaviourSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public BoosterDetailsLedBehaviourSubcomponent.Builder get() {
    return component.new BoosterDetailsLedBehaviourBuilder();
  }
}
