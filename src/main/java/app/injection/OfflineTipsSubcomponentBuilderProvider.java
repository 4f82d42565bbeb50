/*
 * Every get() creates a new OfflineTipsBuilder as an inner-class instance of the held
 * ViewComponentImpl, producing OfflineTipsSubcomponent builders.
 */
package app.injection;

import javax.inject.Provider;

public class OfflineTipsSubcomponentBuilderProvider implements Provider<OfflineTipsSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public OfflineTipsSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public OfflineTipsSubcomponent.Builder get() {
    return component.new OfflineTipsBuilder();
  }
}
