package app.dalredex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalreDexViewModelFactory implements Factory<DalreDexViewModel> {
  /**
   * Delegates to the module. checkNotNull throws with the given message if the module returns
   * null.
   */
  public static DalreDexViewModel provideViewModelProxy(DalreDexView view, NHClient client) {
    DalreDexViewModel instance = DalreDexModule.provideViewModel(view, client);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
