/*
 * Supplies a VeldeLorPresenter for Dagger from ServiceModule, feeding it a FragmentPopper, a
 * CalteTixPresenter and an ExtendingInformationPresenter. Each get() asks all three Providers for
 * a value, left to right, and hands them with the stored module to the static provide method. How
 * those Providers are scoped therefore decides whether the presenter gets shared or new
 * dependencies.
 */
package app.injection;

import app.caltetix.inject.CalteTixPresenter;
import app.navigation2.FragmentPopper;
import veldelor.VeldeLorPresenter;
import veldelor.information.ExtendingInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesWithDepsFactory implements Factory<VeldeLorPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<CalteTixPresenter> calteTixPresenterProvider;

  public final Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider;

  public ModuleProvidesWithDepsFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<CalteTixPresenter> calteTixPresenterProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.calteTixPresenterProvider = calteTixPresenterProvider;
    this.extendingInformationPresenterProvider = extendingInformationPresenterProvider;
  }

  @Override
  public VeldeLorPresenter get() {
    // Dependencies are fetched again on every get(), so this factory caches nothing itself; any
    // reuse has to come from the Providers passed to create().
    return provideVeldeLorPresenter(module, fragmentPopperProvider.get(), calteTixPresenterProvider.get(),
        extendingInformationPresenterProvider.get());
  }

  public static ModuleProvidesWithDepsFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<CalteTixPresenter> calteTixPresenterProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider) {
    return new ModuleProvidesWithDepsFactory(module, fragmentPopperProvider, calteTixPresenterProvider,
        extendingInformationPresenterProvider);
  }

  public static VeldeLorPresenter provideVeldeLorPresenter(ServiceModule instance,
      FragmentPopper fragmentPopper, CalteTixPresenter calteTixPresenter,
      ExtendingInformationPresenter extendingInformationPresenter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideVeldeLorPresenter(fragmentPopper, calteTixPresenter, extendingInformationPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
