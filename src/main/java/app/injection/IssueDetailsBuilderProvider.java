/*
 * Each get() returns a new IssueDetails subcomponent builder, created as an inner instance of the
 * held ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class IssueDetailsBuilderProvider implements Provider<IssueDetailsSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public IssueDetailsBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public IssueDetailsSubcomponent.Builder get() {
        return viewComponent.new IssueDetailsSubcomponentBuilder();
    }
}
