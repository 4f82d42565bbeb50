/*
 * Dagger factory for PairingController, the widest factory here, with four inputs. It takes a
 * FragmentPopper, a SyviLixNavigator, a DalreDexScreen and a SyraVanRouter. get() resolves each
 * provider and passes the values to the static provideScreenPresenter, which calls
 * ServiceModule.providePairingController. Nothing is cached.
 */
package app.injection;

import app.dalredex.DalreDexScreen;
import app.syravan.SyraVanRouter;
import app.navigation2.FragmentPopper;
import app.syvilix.SyviLixNavigator;
import d.l.a.t.b.pairingui.PairingController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<PairingController> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<SyviLixNavigator> presenterProvider;

  public final Provider<DalreDexScreen> repositoryProvider;

  public final Provider<SyraVanRouter> interactorProvider;

  public ScreenPresenterFactory(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<SyviLixNavigator> presenterProvider,
      Provider<DalreDexScreen> repositoryProvider,
      Provider<SyraVanRouter> interactorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PairingController get() {
    // presenterProvider supplies the SyviLixNavigator, repositoryProvider the DalreDexScreen and
    // interactorProvider the SyraVanRouter. They are resolved left to right after the
    // FragmentPopper.
    return provideScreenPresenter(module, contextProvider.get(), presenterProvider.get(), repositoryProvider.get(), interactorProvider.get());
  }

  public static ScreenPresenterFactory create(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<SyviLixNavigator> presenterProvider,
      Provider<DalreDexScreen> repositoryProvider,
      Provider<SyraVanRouter> interactorProvider) {
    return new ScreenPresenterFactory(
        module,
        contextProvider,
        presenterProvider,
        repositoryProvider,
        interactorProvider);
  }

  public static PairingController provideScreenPresenter(
      ServiceModule instance,
      FragmentPopper context,
      SyviLixNavigator presenter,
      DalreDexScreen repository,
      SyraVanRouter interactor) {
    // The argument order must match providePairingController's parameter order. A null controller
    // from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePairingController(context, presenter, repository, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
