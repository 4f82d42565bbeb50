package app.lorvivia;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LorviViaPresenterFactory implements Factory<LorviViaViewModel> {
  /**
   * dataSource is typed Object and cast here, so any other type fails with ClassCastException. A
   * null result is rejected with the given message.
   */
  public static LorviViaViewModel providePresenterProxy(LorviViaView fragment,
      Object dataSource) {
    LorviViaViewModel instance = LorviViaModule.providePresenter(fragment,
        (ConnectionTestDataSource) dataSource);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
