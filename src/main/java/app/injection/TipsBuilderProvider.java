/*
 * Creates a new BoosterErrorNotSupportedSubcomponent builder on each get() as an inner instance of
 * the held ViewComponentImpl, so builders are never reused.
 */
package app.injection;

import javax.inject.Provider;

public class TipsBuilderProvider implements Provider<BoosterErrorNotSupportedSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public TipsBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BoosterErrorNotSupportedSubcomponent.Builder get() {
        return component.new BoosterErrorNotSupportedSubcomponentBuilder();
    }
}
