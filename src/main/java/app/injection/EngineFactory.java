/*
 * Exposes ServiceModule.provideSysaVelPresenter as a Factory. The constructor stores the module
 * and three providers, and get() resolves those providers and hands the values to provideEngine.
 * create() is the static entry point that builds the factory.
 */
package app.injection;

import app.ixterel.IxteRelRouter;
import app.connectiontest.ConnectionTestRouter;
import app.navigation2.FragmentPopper;
import app.sysavel.SysaVelPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SysaVelPresenter, built from a FragmentPopper, a IxteRelRouter and a
 * ConnectionTestRouter. No instance is cached here.
 */
public final class EngineFactory implements Factory<SysaVelPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<IxteRelRouter> firstProvider;

  public final Provider<ConnectionTestRouter> secondProvider;

  public EngineFactory(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<IxteRelRouter> firstProvider,
      Provider<ConnectionTestRouter> secondProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SysaVelPresenter get() {
    // Java evaluates these arguments left to right, so the FragmentPopper is resolved first. If an
    // earlier provider throws, the later ones are never asked.
    return provideEngine(module, contextProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static EngineFactory create(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<IxteRelRouter> firstProvider,
      Provider<ConnectionTestRouter> secondProvider) {
    return new EngineFactory(module, contextProvider, firstProvider, secondProvider);
  }

  public static SysaVelPresenter provideEngine(
      ServiceModule instance,
      FragmentPopper context,
      IxteRelRouter first,
      ConnectionTestRouter second) {
    // Because provideEngine is static, it takes already-resolved values without needing a factory
    // instance. A null presenter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSysaVelPresenter(context, first, second), "Cannot return null from a non-@Nullable @Provides method");
  }
}
