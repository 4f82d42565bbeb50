/*
 * Dagger factory for BriviVikViewModel. Each get() pulls the view, NHClient and presenter from
 * their providers and hands them to BriviVikModule.provideBriviVikViewModel behind a null check.
 * That method asks the fragment's ViewModelProvider, so repeated calls for the same view return
 * the stored model.
 */
package app.brivivik;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BriviVikViewModel_Factory implements Factory<BriviVikViewModel> {
  public final Provider<BriviVikView> viewProvider;

  public final Provider<NHClient> nhClientProvider;

  public final Provider<BriviVikPresenter> presenterProvider;

  public BriviVikViewModel_Factory(Provider<BriviVikView> viewProvider, Provider<NHClient> nhClientProvider, Provider<BriviVikPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BriviVikViewModel get() {
    return proxyProvideBriviVikViewModel(viewProvider.get(), nhClientProvider.get(), presenterProvider.get());
  }

  public static BriviVikViewModel_Factory create(Provider<BriviVikView> viewProvider, Provider<NHClient> nhClientProvider, Provider<BriviVikPresenter> presenterProvider) {
    return new BriviVikViewModel_Factory(viewProvider, nhClientProvider, presenterProvider);
  }

  public static BriviVikViewModel proxyProvideBriviVikViewModel(BriviVikView view, NHClient nhClient,
      BriviVikPresenter presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(BriviVikModule.provideBriviVikViewModel(view, nhClient, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
