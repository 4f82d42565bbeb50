/*
 * Each get() builds a new FullDeviceListBuilder as an inner-class object of the held
 * ViewComponentImpl, producing builders for FullDeviceListSubcomponent.
 */
package app.injection;

import javax.inject.Provider;

public class FullDeviceListSubcomponentBuilderProvider implements Provider<FullDeviceListSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public FullDeviceListSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public FullDeviceListSubcomponent.Builder get() {
    return component.new FullDeviceListBuilder();
  }
}
