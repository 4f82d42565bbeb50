/*
 * Dagger factory for AddBoxPresenter. get() pulls a FragmentAdder from its provider and passes it
 * to the static method, which runs the ServiceModule method and rejects null. This class caches
 * nothing, so every get() builds a new presenter unless the caller keeps the result.
 */
package app.injection;

import app.addbox.inject.AddBoxPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleAddBoxPresenterFactory implements Factory<AddBoxPresenter> {
  public final ServiceModule module;

  /**
   * Resolved only when get() runs, not at construction, so the FragmentAdder is looked up fresh
   * for each call.
   */
  public final Provider<FragmentAdder> fragmentAdderProvider;

  public ServiceModuleAddBoxPresenterFactory(ServiceModule module, Provider<FragmentAdder> fragmentAdderProvider) {
    this.module = module;
    this.fragmentAdderProvider = fragmentAdderProvider;
  }

  @Override
  public AddBoxPresenter get() {
    return provideAddBoxPresenter(module, fragmentAdderProvider.get());
  }

  public static ServiceModuleAddBoxPresenterFactory create(ServiceModule module,
      Provider<FragmentAdder> fragmentAdderProvider) {
    return new ServiceModuleAddBoxPresenterFactory(module, fragmentAdderProvider);
  }

  /**
   * Calls provideEnvironmentClient, the module method that returns AddBoxPresenter; a null result
   * makes checkNotNull throw a NullPointerException with this message.
   */
  public static AddBoxPresenter provideAddBoxPresenter(ServiceModule instance, FragmentAdder fragmentAdder) {
    return Preconditions.checkNotNull( instance.provideEnvironmentClient(fragmentAdder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
