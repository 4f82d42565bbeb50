/*
 * Hands out ExtendingInformationSubcomponent builders: every get() call instantiates a new
 * ExtendingInformationBuilder as an inner-class object of the stored ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class ExtendingInformationSubcomponentBuilderProvider implements Provider<ExtendingInformationSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public ExtendingInformationSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public ExtendingInformationSubcomponent.Builder get() {
    return component.new ExtendingInformationBuilder();
  }
}
