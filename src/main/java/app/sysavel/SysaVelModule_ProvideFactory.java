/*
 * Dagger factory that builds a SysaVelViewModel from a provider of the SysaVelView and a provider
 * of the NavigationState. get() takes one value from each provider per call and passes them to
 * provideInstance, which delegates to SysaVelModule.provideSysaVelViewModel. The static create()
 * only stores the providers for later get() calls.
 */
package app.sysavel;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SysaVelModule_ProvideFactory implements Factory<SysaVelViewModel> {
  public final Provider<SysaVelView> sysaVelViewProvider;

  public final Provider<NavigationState> tipsModelProvider;

  public SysaVelModule_ProvideFactory(Provider<SysaVelView> sysaVelViewProvider, Provider<NavigationState> tipsModelProvider) {
    this.sysaVelViewProvider = sysaVelViewProvider;
    this.tipsModelProvider = tipsModelProvider;
  }

  @Override
  public SysaVelViewModel get() {
    // Both providers are queried on every get(), and this factory keeps no cached result.
    return provideInstance(sysaVelViewProvider.get(), tipsModelProvider.get());
  }

  public static SysaVelModule_ProvideFactory create(Provider<SysaVelView> sysaVelViewProvider, Provider<NavigationState> tipsModelProvider) {
    return new SysaVelModule_ProvideFactory(sysaVelViewProvider, tipsModelProvider);
  }

  /**
   * Throws NullPointerException with this message if provideSysaVelViewModel returns null,
   * instead of returning null.
   */
  public static SysaVelViewModel provideInstance(SysaVelView sysaVelView, NavigationState tipsModel) {
    return Preconditions.checkNotNull(SysaVelModule.provideSysaVelViewModel(sysaVelView, tipsModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
