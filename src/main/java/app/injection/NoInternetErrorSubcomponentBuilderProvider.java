/*
 * Each get() returns a new NoInternetErrorBuilder created as an inner object of the stored
 * ViewComponentImpl, giving NoInternetErrorSubcomponent builders.
 */
package app.injection;

import javax.inject.Provider;

public class NoInternetErrorSubcomponentBuilderProvider implements Provider<NoInternetErrorSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public NoInternetErrorSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public NoInternetErrorSubcomponent.Builder get() {
    return component.new NoInternetErrorBuilder();
  }
}
