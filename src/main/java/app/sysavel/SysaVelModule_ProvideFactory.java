package app.sysavel;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SysaVelModule_ProvideFactory implements Factory<SysaVelViewModel> {
  /**
   * Throws NullPointerException with this message if provideSysaVelViewModel returns null,
   * instead of returning null.
   */
  public static SysaVelViewModel provideInstance(SysaVelView sysaVelView, NavigationState tipsModel) {
    return Preconditions.checkNotNull(SysaVelModule.provideSysaVelViewModel(sysaVelView, tipsModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
