/*
 * Dagger factory for LorviViaViewModel. get() pulls the fragment and the data source from two
 * providers and runs LorviViaModule.providePresenter. The data source provider is typed as Object
 * and cast back inside providePresenterProxy. A null from the module raises NullPointerException.
 */
package app.lorvivia;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LorviViaPresenterFactory implements Factory<LorviViaViewModel> {
  public final Provider<LorviViaView> fragmentProvider;

  /**
   * Typed as Object, so the real type is only checked by the cast in providePresenterProxy.
   */
  public final Provider<Object> dataSourceProvider;

  public LorviViaPresenterFactory(Provider<LorviViaView> fragmentProvider, Provider<Object> dataSourceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LorviViaViewModel get() {
    return providePresenterProxy(fragmentProvider.get(), dataSourceProvider.get());
  }

  public static LorviViaPresenterFactory create(Provider<LorviViaView> fragmentProvider, Provider<Object> dataSourceProvider) {
    return new LorviViaPresenterFactory(fragmentProvider, dataSourceProvider);
  }

  public static LorviViaViewModel providePresenterProxy(LorviViaView fragment,
      Object dataSource) {
    // A value that is not a ConnectionTestDataSource makes this cast throw ClassCastException.
    LorviViaViewModel instance = LorviViaModule.providePresenter(fragment,
        (ConnectionTestDataSource) dataSource);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
