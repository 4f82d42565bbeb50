package app.syvilix;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyviLixModule_ProvideFactory implements Factory<SyviLixViewModel> {
  /**
   * Dagger's checkNotNull throws NullPointerException with this message if the module method
   * returns null.
   */
  public static SyviLixViewModel provideInstance(SyviLixView syviLixView, NHClient nHClient) {
    return Preconditions.checkNotNull(SyviLixModule.provideSyviLixViewModel(syviLixView, nHClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
