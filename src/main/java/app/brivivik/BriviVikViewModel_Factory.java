package app.brivivik;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BriviVikViewModel_Factory implements Factory<BriviVikViewModel> {
  public static BriviVikViewModel proxyProvideBriviVikViewModel(BriviVikView view, NHClient nhClient,
      BriviVikPresenter presenter) {
    // Same null guard as the presenter factory, applied to the view model.
    return Preconditions.checkNotNull(BriviVikModule.provideBriviVikViewModel(view, nhClient, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
