/*
 * Every get() instantiates a new LinkConnectionTipsBuilder as an inner-class object of the stored
 * ViewComponentImpl, giving builders for LinkConnectionTipsSubcomponent.
 */
package app.injection;

import javax.inject.Provider;

public class LinkConnectionTipsSubcomponentBuilderProvider implements Provider<LinkConnectionTipsSubcomponent.Builder> {
  public final ViewComponentImpl component;

  public LinkConnectionTipsSubcomponentBuilderProvider(ViewComponentImpl component) {
    this.component = component;
  }

  @Override
  public LinkConnectionTipsSubcomponent.Builder get() {
    return component.new LinkConnectionTipsBuilder();
  }
}
