package app.injection;

import javax.inject.Provider;

public class MobileConnectionTipsSubcomponentBuilderProvider implements Provider<MobileConnectionTipsSubcomponent.Builder> {
  public final AppComponent component;

  public MobileConnectionTipsSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public MobileConnectionTipsSubcomponent.Builder get() {
    // Returns a new builder on each call. The held component reference is what makes it a child.
    return component.new MobileConnectionTipsBuilder();
  }
}
