/*
 * Supplies an ExtendingInformationPresenter for Dagger by delegating to ServiceModule's provider
 * method. get() pulls a FragmentPopper from its Provider on each call and passes it, with the
 * stored module, to the static provide method, which turns a null result into an exception.
 * create() is how a component obtains the factory, and the static method serves callers that
 * already hold a FragmentPopper.
 */
package app.injection;

import veldelor.information.ExtendingInformationPresenter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesFactory implements Factory<ExtendingInformationPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public ModuleProvidesFactory(ServiceModule module, Provider<FragmentPopper> fragmentPopperProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
  }

  @Override
  public ExtendingInformationPresenter get() {
    return provideExtendingInformationPresenter(module, fragmentPopperProvider.get());
  }

  public static ModuleProvidesFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider) {
    return new ModuleProvidesFactory(module, fragmentPopperProvider);
  }

  public static ExtendingInformationPresenter provideExtendingInformationPresenter(ServiceModule instance,
      FragmentPopper fragmentPopper) {
    return Preconditions.checkNotNull(instance.provideExtendingInformationPresenter(fragmentPopper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
