/*
 * Bridges ServiceModule.provideConnectionTestRouter to Dagger's Factory contract. Each get() call
 * takes one FragmentPopper and one LorviViaScreen from the stored providers and passes them, with
 * the module, to the static provide method. Nothing is cached here, so each get() call reaches the
 * module method again.
 */
package app.injection;

import app.connectiontest.ConnectionTestRouter;
import app.lorvivia.LorviViaScreen;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ConnectionTestRouter from ServiceModule, needing a FragmentPopper and a
 * LorviViaScreen.
 */
public final class ProvideConnectionTestRouterFactory implements Factory<ConnectionTestRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<LorviViaScreen> lorviViaScreenProvider;

  public ProvideConnectionTestRouterFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<LorviViaScreen> lorviViaScreenProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.lorviViaScreenProvider = lorviViaScreenProvider;
  }

  public static ProvideConnectionTestRouterFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<LorviViaScreen> lorviViaScreenProvider) {
    return new ProvideConnectionTestRouterFactory(module, fragmentPopperProvider, lorviViaScreenProvider);
  }

  /**
   * Static so that callers already holding both dependencies can skip the providers. A null from
   * the module method becomes a NullPointerException carrying the message below.
   */
  public static ConnectionTestRouter provide(ServiceModule instance,
      FragmentPopper fragmentPopper, LorviViaScreen lorviViaScreen) {
    return Preconditions.checkNotNull(instance.provideConnectionTestRouter(fragmentPopper, lorviViaScreen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionTestRouter get() {
    // The providers are queried at call time rather than at construction, in parameter order:
    // popper before screen.
    return provide(module, fragmentPopperProvider.get(), lorviViaScreenProvider.get());
  }
}
