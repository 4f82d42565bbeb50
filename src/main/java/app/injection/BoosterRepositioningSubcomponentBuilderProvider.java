/*
 * Provides builders for BoosterRepositioningSubcomponent, whose builder type is named
 * BoosterRepositioningSubcomponentBuilder rather than Builder; each get() instantiates a new
 * BoosterRepositioningBuilder inner object of the held ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterRepositioningSubcomponentBuilderProvider implements Provider<BoosterRepositioningSubcomponent.BoosterRepositioningSubcomponentBuilder> {
  public final ViewComponentImpl component;

  public BoosterRepositioningSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public BoosterRepositioningSubcomponent.BoosterRepositioningSubcomponentBuilder get() {
    return component.new BoosterRepositioningBuilder();
  }
}
