/*
 * Dagger factory for LedPresenter. get() resolves a FragmentAdder from its provider and passes it,
 * with the stored ServiceModule, to the static provideBinding, which calls provideLedPresenter.
 * Nothing is cached, so the module method runs again on every get().
 */
package app.injection;

import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentBindingFactory implements Factory<LedPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> contextProvider;

  public ComponentBindingFactory(ServiceModule module, Provider<FragmentAdder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public LedPresenter get() {
    return provideBinding(module, contextProvider.get());
  }

  public static ComponentBindingFactory create(ServiceModule module, Provider<FragmentAdder> contextProvider) {
    return new ComponentBindingFactory(module, contextProvider);
  }

  public static LedPresenter provideBinding(ServiceModule instance, FragmentAdder context) {
    // If provideLedPresenter returns null, checkNotNull throws a NullPointerException with this
    // message, so null never enters the graph.
    return Preconditions.checkNotNull(instance.provideLedPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
