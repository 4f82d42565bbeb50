/*
 * Hands out MobileConnectionTipsSubcomponent builders: each get() call instantiates a new
 * MobileConnectionTipsBuilder as an inner-class object of the stored ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class MobileConnectionTipsSubcomponentBuilderProvider implements Provider<MobileConnectionTipsSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public MobileConnectionTipsSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public MobileConnectionTipsSubcomponent.Builder get() {
    return component.new MobileConnectionTipsBuilder();
  }
}
