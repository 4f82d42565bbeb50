package app.injection;

import javax.inject.Provider;

public class VeldeLorSubcomponentBuilderProvider implements Provider<VeldeLorSubcomponent.Builder> {
  public final AppComponent component;

  public VeldeLorSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public VeldeLorSubcomponent.Builder get() {
    // Returns a new builder on each call, bound to this component instance.
    return component.new VeldeLorBuilder();
  }
}
